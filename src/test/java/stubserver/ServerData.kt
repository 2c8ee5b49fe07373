package stubserver

import com.google.gson.JsonParser

/** Adds a row to one of the stand-in server's tables, as the server's own writes do. */
fun StubServer.addRow(table: String, json: String) {
    store.insert(table, JsonParser.parseString(json).asJsonObject)
}
