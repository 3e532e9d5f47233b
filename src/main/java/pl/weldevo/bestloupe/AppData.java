package pl.weldevo.bestloupe;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Manage list of data: Dir path
 * Important information:
 * Data is readed after application start, and is saved in memory (it is last data before change)
 * When data is saved, local data is updated
 *
 * Data is in shared preferences
 *
 */

public class AppData {

    /**
     * default values for various data
     */
    private final static String DIR_DEF_VAL= "Pictures";
    /**
     * Key under which the chosen directory name is stored; changing it loses any previously saved
     * value.
     */
    private final static String DIR_KEY = "dir_key";
    private SharedPreferences sp;

    /**
     * variables contain data in memory loaded when app start
     * the data is saved when you choose "Save button" in "Settings" window.
     */
    private String Dir;
    private boolean commitDir;



    /**
     * Load data from global sharedPreferences
     * @param activity
     */
    public AppData(Activity activity) {
        // MODE_MULTI_PROCESS makes the preferences file be re-read when another process has
        // changed it.
        sp = activity.getSharedPreferences("weldevo", Context.MODE_MULTI_PROCESS );
        //load dir data
        commitDir = true;
        // commitDir is set first so this call reads the stored value into Dir instead of returning
        // null.
        getDir();
    }

    /**
     * Get the saved directory name
     * @return
     */
    public String getDir(){
        //read from shared preference only when value is changed
        //it is speed up application
        if (commitDir) {
            //load from shared preference
            Dir = sp.getString(DIR_KEY, DIR_DEF_VAL);
            // Later calls return the cached Dir until setDir marks it stale again.
            commitDir = false;
        }
        return Dir;
    }

    /**
     * Save the directory name
     * @param _dir
     */
    public void setDir(String _dir){
        // apply() writes asynchronously, but the editor updates the in-memory preferences at once,
        // so the next getDir sees the new value.
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(DIR_KEY, _dir);
            editor.apply();

            // Marks the cache stale so the next getDir re-reads the saved name.
            commitDir = true;
        }
    }




}
