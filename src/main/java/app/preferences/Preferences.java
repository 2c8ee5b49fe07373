/*
 * Wraps the SharedPreferences given to its constructor with typed getters and setters for session
 * values, offline counters, sizes and sync marks. Each getter reads its key with a fixed default
 * (mostly "", 0, 0f or false), and each setter opens its own editor and calls apply, so values
 * written one after another are separate edits rather than one batch. Module permissions are
 * stored as a Gson JSON list and parsed again on every lookup. The alias methods near the end only
 * forward to the main getters and setters, and clear wipes every key at once.
 */
package app.preferences;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import app.model.Permission;

/**
 * The signed-in user's session and the app's small stored settings, kept in one SharedPreferences.
 * Built once by the DI component (KitchenAppComponent) and injected wherever "Preferences" is named.
 */
public class Preferences {

    private final SharedPreferences prefs;

    public Preferences(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Missing keys read as "", so callers cannot tell a never-set value from one set to empty.
     */
    private String string(String key) { return prefs.getString(key, ""); }
    /**
     * apply updates the in-memory values at once and writes to disk in the background; a null
     * value removes the key, so the getter falls back to "".
     */
    private void put(String key, String value) { prefs.edit().putString(key, value).apply(); }
    private void put(String key, int value) { prefs.edit().putInt(key, value).apply(); }
    private void put(String key, float value) { prefs.edit().putFloat(key, value).apply(); }
    private void put(String key, boolean value) { prefs.edit().putBoolean(key, value).apply(); }

    public String getUserId() { return string("userId"); }
    public void setUserId(String value) { put("userId", value); }

    public String getUserName() { return string("userName"); }
    public void setUserName(String value) { put("userName", value); }

    public void setFullName(String value) { put("fullName", value); }

    public String getRoleId() { return string("roleId"); }
    public void setRoleId(String value) { put("roleId", value); }

    /** The role shown beside the user's name, e.g. "Jane (Chef)". */
    public String getDesignation() { return string("designation"); }
    public void setDesignation(String value) { put("designation", value); }

    public String getCareHomeId() { return string("careHomeId"); }
    public void setCareHomeId(String value) { put("careHomeId", value); }

    public String getCareHomeGroup() { return string("careHomeGroup"); }
    public void setCareHomeGroup(String value) { put("careHomeGroup", value); }

    /** Stored with its scheme, e.g. "Bearer abc"; sent as the Authorization header. */
    public String getAccessToken() { return string("accessToken"); }
    public void setAccessToken(String value) { put("accessToken", value); }

    public String getDeviceId() { return string("deviceId"); }
    public void setDeviceId(String value) { put("deviceId", value); }

    /**
     * false until setLoggedIn(true), and again after clear.
     */
    public boolean isLoggedIn() { return prefs.getBoolean("loggedIn", false); }
    public void setLoggedIn(boolean value) { put("loggedIn", value); }

    public int getManualAlert() { return prefs.getInt("manualAlert", 0); }
    public void setManualAlert(int value) { put("manualAlert", value); }

    public String getProfileImageUrl() { return string("profileImageUrl"); }
    public void setProfileImageUrl(String value) { put("profileImageUrl", value); }

    /** The role's module permissions, as the server sent them. */
    public void setPermissions(List<Permission> permissions) { put("permissions", new Gson().toJson(permissions)); }

    /**
     * Parses the whole stored JSON list on every call and returns the first entry whose
     * getModuleID equals moduleId; with entries for modules 3 and 5, asking for 5 returns the
     * second.
     */
    public Permission getModulePermission(int moduleId) {
        // With nothing stored, the "[]" default parses to an empty list; the TypeToken carries the
        // List<Permission> element type that Gson cannot see at runtime.
        List<Permission> list = new Gson().fromJson(prefs.getString("permissions", "[]"), new TypeToken<List<Permission>>() {}.getType());
        // Gson returns null for JSON text such as "null", so that case is treated as an empty
        // list.
        for (Permission p : list == null ? new ArrayList<Permission>() : list) {
            if (p.getModuleID() == moduleId) return p;
        }
        // No match, including an empty list, yields a Permission for moduleId built with 0, "" and
        // false for the other arguments.
        return new Permission(0, moduleId, "", false, false, false);
    }

    /** Records saved offline get negative local ids, counting down from -1. */
    public int getNextLocalId() { return prefs.getInt("nextLocalId", 0); }
    /**
     * Stores the value given; callers work out the next id themselves.
     */
    public void setNextLocalId(int value) { put("nextLocalId", value); }

    /** Offline observations get negative sequence numbers, counting down. */
    public int getOfflineSequence() { return prefs.getInt("offlineSequence", 0); }
    public void setOfflineSequence(int value) { put("offlineSequence", value); }

    /** Megabytes of files attached to offline observations. */
    public float getOfflineTotal() { return prefs.getFloat("offlineTotal", 0f); }
    public void setOfflineTotal(float value) { put("offlineTotal", value); }

    /** Megabytes of files attached to offline messages. */
    public float getOfflineFilesSize() { return prefs.getFloat("offlineFilesSize", 0f); }
    public void setOfflineFilesSize(float value) { put("offlineFilesSize", value); }

    public int getOfflineMessageId() { return prefs.getInt("offlineMessageId", 0); }
    public void setOfflineMessageId(int value) { put("offlineMessageId", value); }

    public int getOfflineSummaryId() { return prefs.getInt("offlineSummaryId", 0); }
    public void setOfflineSummaryId(int value) { put("offlineSummaryId", value); }

    /** Megabytes the user may still upload. */
    public float getRemainingStorage() { return prefs.getFloat("remainingStorage", 0f); }
    public void setRemainingStorage(float value) { put("remainingStorage", value); }

    public float getPendingUploadSize() { return prefs.getFloat("pendingUploadSize", 0f); }
    public void setPendingUploadSize(float value) { put("pendingUploadSize", value); }

    /**
     * Starts at 1, not 0, when never set or after clear.
     */
    public int getResidentsPageNumber() { return prefs.getInt("residentsPageNumber", 1); }
    public void setResidentsPageNumber(int value) { put("residentsPageNumber", value); }

    /**
     * Sync dates and times are stored as strings exactly as passed in, reading "" before the first
     * write.
     */
    public String getLastSyncDate() { return string("lastSyncDate"); }
    public void setLastSyncDate(String value) { put("lastSyncDate", value); }

    public String getLastSyncTime() { return string("lastSyncTime"); }
    public void setLastSyncTime(String value) { put("lastSyncTime", value); }

    public String getLastAlertSyncDate() { return string("lastAlertSyncDate"); }
    public void setLastAlertSyncDate(String value) { put("lastAlertSyncDate", value); }

    public String getLastMessageSyncDate() { return string("lastMessageSyncDate"); }
    public void setLastMessageSyncDate(String value) { put("lastMessageSyncDate", value); }

    public String getLastObservationSyncDate() { return string("lastObservationSyncDate"); }
    public void setLastObservationSyncDate(String value) { put("lastObservationSyncDate", value); }

    public String getLastOrderSyncDate() { return string("lastOrderSyncDate"); }
    public void setLastOrderSyncDate(String value) { put("lastOrderSyncDate", value); }

    public boolean isDataSynced() { return prefs.getBoolean("dataSynced", false); }
    public void setDataSynced(boolean value) { put("dataSynced", value); }

    /**
     * Read-only in this class; they default to "en" and "GB" when the keys are absent.
     */
    public String getLanguage() { return prefs.getString("language", "en"); }
    public String getRegion() { return prefs.getString("region", "GB"); }

    /** How many automatic syncs have been queued. */
    public int autoSyncCount() { return prefs.getInt("autoSyncCount", 0); }

    /**
     * 0 when never set or after clear; room and unit below behave the same.
     */
    public int getSelectedFloorId() { return prefs.getInt("selectedFloorId", 0); }
    public void setSelectedFloorId(int value) { put("selectedFloorId", value); }

    public int getSelectedRoomId() { return prefs.getInt("selectedRoomId", 0); }
    public void setSelectedRoomId(int value) { put("selectedRoomId", value); }

    public int getSelectedUnitId() { return prefs.getInt("selectedUnitId", 0); }
    public void setSelectedUnitId(int value) { put("selectedUnitId", value); }

    // The same values under the other names callers use.
    public String userId() { return getUserId(); }
    public String getUserID() { return getUserId(); }
    public String getLoginUserId() { return getUserId(); }
    public String getLoginId() { return getUserId(); }
    public String getCarehomeId() { return getCareHomeId(); }
    public String getCareHomeID() { return getCareHomeId(); }
    public String carehomeId() { return getCareHomeId(); }
    /**
     * Facility and kitchen ids are the care home id under other names: all of them read the
     * careHomeId key.
     */
    public String getFacilityId() { return getCareHomeId(); }
    public String getKitchenId() { return getCareHomeId(); }
    public String getGroupId() { return getCareHomeGroup(); }
    /**
     * Role names come from designation, not from roleId.
     */
    public String getUserRole() { return getDesignation(); }
    public String getRoleName() { return getDesignation(); }
    public String token() { return getAccessToken(); }
    public String getToken() { return getAccessToken(); }
    public String getAuthToken() { return getAccessToken(); }
    /**
     * Writes the accessToken key, the same one getToken, token and getAuthToken read.
     */
    public void setAuthToken(String value) { setAccessToken(value); }
    public Permission getPermission(int moduleId) { return getModulePermission(moduleId); }
    public float getRemainingSpaceMb() { return getRemainingStorage(); }
    /**
     * Megabyte value shared with getRemainingStorage and setRemainingStorage.
     */
    public void setRemainingSpaceMb(float value) { setRemainingStorage(value); }

    /** Forgets the session and everything stored for it. */
    public void clear() { prefs.edit().clear().apply(); }
}
