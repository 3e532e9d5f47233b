/*
 * Shows a centred, focusable popup with a message over a view of the given activity until dismiss
 * is called. show inflates the waitpopup layout, puts the message into custom_title and anchors
 * the window to the view with anchorId. dismiss uses the window that show creates, so show must
 * run first.
 */
package pl.weldevo.bestloupe;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class WaitPopup {

    private Activity activity;
    private int anchorId;
    private String message;
    private PopupWindow popupWindow;

    WaitPopup(Activity activity, int anchorId, String message) {
        this.activity = activity;
        this.anchorId = anchorId;
        this.message = message;
    }

    void show() {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the popup's size comes from the WRAP_CONTENT values passed
        // to PopupWindow.
        View popupView = inflater.inflate(R.layout.waitpopup, null);
        int width = LinearLayout.LayoutParams.WRAP_CONTENT;
        int height = LinearLayout.LayoutParams.WRAP_CONTENT;
        boolean focusable = true;
        popupWindow = new PopupWindow(popupView, width, height);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        TextView title = popupView.findViewById(R.id.custom_title);
        title.setText(message);
        popupWindow.setFocusable(focusable);

        // show the popup window
        popupWindow.showAtLocation((View) activity.findViewById(anchorId), Gravity.CENTER, 0, 0);
    }

    void dismiss() {
        // popupWindow stays null until show has run.
        popupWindow.dismiss();
    }

}
