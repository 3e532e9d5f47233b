package pl.weldevo.bestloupe;

import android.Manifest;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.PopupWindow;
import android.widget.Spinner;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;

import pl.weldevo.netigenapi.Utils;

/**
 * Creates settings app by PopupWindow
 * Using Context
 *
 */

public class Settings {



    //layout id contains various objects GUI type
    private View pwLayout;

    /**
     * Set to null on dismiss, so showMenu after a dismissal builds the window again.
     */
    private PopupWindow apw;

    //spinner with dir tuner app
    private Spinner spinner_dir;


    //type data for spinner settings dir tuner app
    private ArrayList<String> listDir;


    //activity used to inflate the layout and show the popup

    private final Activity appCompatActivity;

    private AppData appData;

    /**
     * A null activity leaves the popup and spinner uninitialised.
     */
    public Settings(Activity _appCompatActivity, AppData _appData) {
        appData = _appData;
        appCompatActivity = _appCompatActivity;
        if (appCompatActivity != null) {
            setup();
            //ask the user for storage permission
            if (Utils.checkAndAskAndroidPermission(appCompatActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)){

                //create list sd root directory to settings spinner
                createListSdDirectory();
            }
        }

    }


    //----------------------------------SETUP COMPONENTS OF SETTINGS APP-------------------------------//

    /**
     * Create settings by PopupWindow.
     * Find View and assign to appropriate Objects
     * Delcare onDismissListener. The onDismiss method is called when the Popup window leaves the screen.
     * at this moment Popup win is destroyed in "popupWindow.dismiss()". Abstract method: onDismiss() of the
     * OnDismissListener class was overridden in to implement any desired behavior.
     * In here the reference to a variable pw containing the popup win is assigned "null".
     * (no object to be destroyed).Otherwise, the PW or its reference are hold in memory as
     * the leak memory object that the garbage collector will never be able to clean
     * avoid leak memory
     */
    private void setup() {
        // The base context is used only to obtain the inflater.
        Context context = appCompatActivity.getBaseContext();
        if (context != null) {
            LayoutInflater inflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (inflater != null) {

                pwLayout = inflater.inflate(R.layout.settings, null);


                // Full width, height wrapped to content.
                apw = new PopupWindow(pwLayout,ActionBar.LayoutParams.FILL_PARENT,ActionBar.LayoutParams.WRAP_CONTENT);
                // Background is required for outside touches to dismiss the popup.
                apw.setBackgroundDrawable(new BitmapDrawable());


                // Dropping the reference on dismiss avoids holding the popup and its layout in
                // memory.
                apw.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        apw = null;
                    }
                });

                //choose button accept the changes made in “Settings” window

                View save_button = pwLayout.findViewById(R.id.settings_save_button);

                // Saves before closing so the spinner selection is read while the window still
                // exists.
                save_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commit();
                        // dismiss triggers the listener, which already nulls apw.
                        apw.dismiss();
                        apw = null;
                    }
                });

                // Null if setup left early, which commit checks for.
                spinner_dir = pwLayout.findViewById(R.id.settings_spinner_dir);
            }
        }
    }

    //-----------------------------------SETTINGS DIRECTORY-----------------------------------------//

    private void createListSdDirectory(){
        //create a new empty list with directoryes to spinner settings
        listDir = new ArrayList<>();


        // Lists only top-level folders of external storage.
        String sd_root = Environment.getExternalStorageDirectory().toString();

        File file = new File(sd_root);

        //anonymous FileFilter: accept(File) decides whether a file is included in the list

        File[] list = file.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {

                //isDirectory() test whether the file denoted by this abstract pathname is a directory
                //Returns: True if and only if the file denoted by this abstract pathname exists
                //and is a directory; false otherwise

                return file.isDirectory();
            }
        });
        // listFiles returns null when the directory cannot be read, e.g. without storage
        // permission; the spinner then lists nothing.
        if (list != null) for(File e : list) {


            listDir.add(e.getName());
            //getName() returns the name of the file or directory denoted by this abstract pathname.
        }
        //ArrayAdapter is implementation of ListAdapter interface
        //array adapter is used to bind an Java Array List Collection to the Android
        spinner_dir.setAdapter(new ArrayAdapter<>(appCompatActivity,R.layout.item_spinner_settings, listDir));

        //find index
        int selectedIndex = listDir.indexOf(appData.getDir());
        // -1 means the saved name is not among the listed folders, so the spinner keeps its first
        // entry.
        if (selectedIndex>-1){
            spinner_dir.setSelection(selectedIndex);
        }

    }




    //---------------------------------PRINT MENU OF FILE-------------------------------------------//
    public void showMenu(){
        if (apw == null) {
            setup();
            // The folders are listed again only if the constructor could list them.
            if (listDir != null) createListSdDirectory();
        }
        // Focusable lets the spinner and button take input.
        apw.setFocusable(true);

        // Requires setup to have succeeded.
        apw.showAtLocation((View) appCompatActivity.findViewById(R.id.main_layout_id), Gravity.CENTER, 0, 0);
    }

    //----------------------------------COMMIT VALUES FROM SETTINGS----------------------------------//

    public void commit() {


        // Nothing is saved if setup failed or no items were listed.
        if (appData !=null && spinner_dir != null) {

            Object selected = spinner_dir.getSelectedItem();
            if (selected != null) {
                String name = selected.toString();
                //notice variable select is markup changes, but saved is local data
                //local data is over writed when changed sharedPreferences
                //data is "select" variable commited to sharePreferences

                //change dir name
                appData.setDir(name);
            }
        }
    }
}
