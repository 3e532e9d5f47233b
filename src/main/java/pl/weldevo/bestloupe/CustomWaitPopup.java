/*
 * Shows a small centered popup with a caption over one view of the activity, and later closes it.
 * The caller passes the activity, the id of the view to center on and the caption, then calls
 * startWaitPopup and afterwards stopWaitPopup.
 */
package pl.weldevo.bestloupe;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Wait popup shown while a picture is being saved; PhotoHandler dismisses it.
 **/

public class CustomWaitPopup {
    private Activity ctx;
    private int mainResourceID;
    private PopupWindow customWindow;
    private String title;

    CustomWaitPopup(Activity _ctx, int _mainResourceID, String _title) {
        ctx=_ctx;
        mainResourceID=_mainResourceID;
        title = _title;
    }


    /**
     * Each call inflates a new layout, builds a new window and replaces customWindow, so
     * stopWaitPopup can close only the window from the latest call.
     */
    void startWaitPopup() {


        LayoutInflater inflater = (LayoutInflater)
                ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View pwLayout = inflater.inflate(R.layout.waitpopup, null);

        customWindow = new PopupWindow(pwLayout, ActionBar.LayoutParams.WRAP_CONTENT,  ActionBar.LayoutParams.WRAP_CONTENT);
        customWindow.setBackgroundDrawable(new BitmapDrawable());
        TextView tv = pwLayout.findViewById(R.id.custom_title);
        tv.setText(title);
        customWindow.setFocusable(true);
        customWindow.showAtLocation((View) ctx.findViewById(mainResourceID), Gravity.CENTER, 0, 0);

    }




    /**
     * Needs startWaitPopup to have run first, since customWindow stays null until then.
     */
    void stopWaitPopup(){
    customWindow.dismiss();
    }



}
