package stubserver

import com.google.gson.JsonObject
import com.google.gson.JsonParser

/** Adds a row to one of the stand-in server's tables, as the server's own writes do. */
fun StubServer.addRow(table: String, json: String) {
    store.insert(table, JsonParser.parseString(json).asJsonObject)
}

/** The rows of one of the stand-in server's tables, as the server's own reads see them. */
fun StubServer.rows(table: String): List<JsonObject> = store.rows(table)

/**
 * Dates a seed recording now: the seed's "some hours ago" falls on yesterday just after midnight, and
 * a test that needs the resident's recording of today takes it from here.
 */
fun StubServer.recordedNow(recordingId: Int) = store.rows("recordings").first { it.get("recordingID").asInt == recordingId }
    .run { addProperty("CreatedDate", J.now()); addProperty("ModifiedDate", J.now()) }
