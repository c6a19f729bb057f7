/*
 * Shows a message in a custom toast layout and can cancel itself after a chosen number of
 * milliseconds. setMessage inflates the layout on first use and reuses its text view after that.
 * The static show helpers create, fill and show a fresh toast in one call.
 */
package melneren.companyuser.mobileapp.custom;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import melneren.companyuser.mobileapp.R;

public class MyToast extends Toast {
    Context context;
    TextView messageView;
    /**
     * Any message on this handler cancels the toast, and show(int) posts one after its delay. A
     * no-argument Handler binds to the looper of the thread that creates the toast.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            cancel();
            super.handleMessage(msg);
        }
    };

    public MyToast(Context context) {
        super(context);

        this.context = context;
    }

    public void setMessage(int resId) {
        setMessage(context.getString(resId));
    }

    /**
     * The toast is cancelled length_ms after showing; for example, 1500 cuts a long toast short at
     * 1.5 s. A delay longer than the toast's own duration has no visible effect.
     */
    public void show(int length_ms) {
        show();
        handler.sendEmptyMessageDelayed(0, length_ms);
    }

    public void setMessage(CharSequence message) {
        // Inflating only once keeps repeated calls from replacing the toast's view.
        if (messageView == null) {
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(R.layout.layout_toast, null);
            messageView = (TextView)v.findViewById(R.id.message);
            setView(v);
        }
        messageView.setText(message);
    }

    public static void show(Context context, CharSequence message, int duration) {
        MyToast toast = new MyToast(context);
        toast.setMessage(message);
        toast.setDuration(duration);
        toast.show();
    }

    public static void show(Context context, CharSequence message) {
        MyToast toast = new MyToast(context);
        toast.setMessage(message);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * getText throws Resources.NotFoundException for an unknown resource ID before any toast is
     * built.
     */
    public static void show(Context context, int messageResId, int duration)
            throws Resources.NotFoundException {

        MyToast.show(context, context.getResources().getText(messageResId), duration);

    }

    public static void show(Context context, int messageResId) throws Resources.NotFoundException {

        MyToast.show(context, context.getResources().getText(messageResId));

    }
}
