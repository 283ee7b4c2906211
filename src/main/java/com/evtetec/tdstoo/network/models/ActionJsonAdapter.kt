/*
 * Converts Action to and from a JSON object with "action_id" and "patterns" keys, passing each
 * value to adapters taken from the Moshi instance at construction. fromJson gathers keys in any
 * order, skips unknown ones and builds the Action after the closing brace. toJson writes both keys
 * in fixed order and rejects a null Action.
 */
package com.evtetec.tdstoo.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ActionJsonAdapter(moshi: Moshi) : JsonAdapter<Action>() {
  private val options: JsonReader.Options = JsonReader.Options.of("action_id", "patterns")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "actionId")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "patterns")

  override fun fromJson(reader: JsonReader): Action {
    reader.beginObject()
    var actionId: String? = null
    var patterns: List<String>? = null
    while (reader.hasNext()) {
      // selectName gives the key's index in options (0 for action_id, 1 for patterns) or -1 for
      // any other key; a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        // A key present with a JSON null fails here as unexpectedNull.
        0 -> actionId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("actionId", "action_id", reader)
        1 -> patterns = listOfStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("patterns", "patterns", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared is caught only here, after the whole object is read, and reported
    // as missingProperty.
    return Action(
        actionId = actionId ?: throw Util.missingProperty("actionId", "action_id", reader),
        patterns = patterns ?: throw Util.missingProperty("patterns", "patterns", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Action?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action_id")
    stringAdapter.toJson(writer, value_.actionId)
    writer.name("patterns")
    listOfStringAdapter.toJson(writer, value_.patterns)
    writer.endObject()
  }

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Action").append(')') }
}
