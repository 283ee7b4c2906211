/*
 * Reads character data wrapped in a Result: all characters, one character by id, or the
 * appearances for a theme park id.
 */
package com.evtetec.wdpro.facility.repository;

import com.evtetec.wdpro.dash.Result;
import com.evtetec.wdpro.facility.model.Appearance;

public interface CharacterRepository {

    Result<com.evtetec.wdpro.facility.model.Character> getAllCharacters();

    Result<com.evtetec.wdpro.facility.model.Character> getCharacterById(String id);

    Result<com.evtetec.wdpro.facility.model.Character> getCharacterAppearancesByThemeParkId(String themeParkId);

    /**
     * Deprecated; unlike the others it yields an Appearance, keyed by character id.
     */
    @Deprecated
    Result<Appearance> getCharacterAppearanceByCharacterId(String characterId);
}
