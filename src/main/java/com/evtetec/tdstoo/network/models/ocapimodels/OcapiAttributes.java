/*
 * Plain HashMap subtype with no added members or behaviour.
 */
package com.evtetec.tdstoo.network.models.ocapimodels;

import java.util.HashMap;

public class OcapiAttributes<K, V> extends HashMap<K, V> { }
