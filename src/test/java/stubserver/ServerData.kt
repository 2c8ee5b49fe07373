package stubserver

import com.google.gson.JsonObject
import com.google.gson.JsonParser

/** Adds a row to one of the stand-in server's tables, as the server's own writes do. */
fun StubServer.addRow(table: String, json: String) {
    store.insert(table, JsonParser.parseString(json).asJsonObject)
}

/** The rows of one of the stand-in server's tables, as the server's own reads see them. */
fun StubServer.rows(table: String): List<JsonObject> = store.rows(table)
