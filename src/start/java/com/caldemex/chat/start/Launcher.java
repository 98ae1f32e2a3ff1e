/*
 * Runs as a Robolectric test method so the app's real screens run on the host. The order matters:
 * the back end and user are ready before the screen is built, and settle() runs before anything is
 * read. print() walks the view tree for the text dump.
 */
package com.caldemex.chat.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import backend.ChatBackEnd;

import com.dalretec.modellib.data.db.UserDataStore;
import com.dalretec.modellib.data.model.LoginInfo;
import com.dalretec.modellib.data.model.MyGift;
import com.dalretec.modellib.data.model.UserInfo;
import com.dalretec.modellib.net.ApiUrls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The host's part of the start: under Robolectric it starts the stand-in back end, signs a user
 * of its data in through the app's store (-Duser, default 10002), opens a screen (-Dscreen, default
 * HomeActivity) with its extras (-Dextras=key=value;key=value), then prints what the screen shows
 * and writes it to target/screen.png. -Dtab=mine shows the mine tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {

    @Test
    public void start() throws Exception {
        ChatBackEnd backEnd = ChatBackEnd.start();
        ApiUrls.setFallbackEnabled(true);
        Gson gson = new Gson();
        // The user is serialized once and read back as both LoginInfo and UserInfo, so each store
        // entry takes the fields it shares with the back end's user.
        String user = gson.toJson(backEnd.user(System.getProperty("user", "10002")));
        UserDataStore.getInstance().setConfig(gson.fromJson(user, LoginInfo.class));
        UserDataStore.getInstance().saveUser(gson.fromJson(user, UserInfo.class), null);

        Intent intent = new Intent();
        String extras = System.getProperty("extras", "");
        for (String pair : extras.isEmpty() ? new String[0] : extras.split(";")) {
            // Each pair splits at its first '=', so name=a=b gives key name and value a=b; a pair
            // with no '=' throws.
            String key = pair.substring(0, pair.indexOf('='));
            String value = pair.substring(pair.indexOf('=') + 1);
            // The type follows the value: moregift is read as a JSON list of MyGift, true or false
            // becomes a boolean, an optional minus with digits becomes an int (-3 gives -3; too
            // many digits throws), and anything else stays a string.
            if (key.equals("moregift")) {
                intent.putExtra(key, gson.<ArrayList<MyGift>>fromJson(value, new TypeToken<ArrayList<MyGift>>() { }.getType()));
            } else if (value.equals("true") || value.equals("false")) {
                intent.putExtra(key, Boolean.parseBoolean(value));
            } else if (value.matches("-?\\d+")) {
                intent.putExtra(key, Integer.parseInt(value));
            } else {
                intent.putExtra(key, value);
            }
        }
        Class<? extends Activity> screen = Class.forName(System.getProperty("screen")).asSubclass(Activity.class);
        // setup() drives the activity through create, start, resume and visible, so it is laid out
        // in a window before it is read.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
        Activity activity = controller.get();
        settle();
        if ("mine".equals(System.getProperty("tab"))) {
            // The click goes through the tab's own listener, and settle then lets the switch and
            // its loads finish.
            activity.findViewById(com.haofuli.chat.R.id.tab_mine).performClick();
            settle();
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + screen.getSimpleName() + " shows:");
        print(root, "");
        // The bitmap takes the decor view's laid-out size, and draw paints the whole tree into it.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== picture: " + png.getAbsolutePath());
    }

    /** Lets the back end answer and the main thread show it. */
    private static void settle() throws InterruptedException {
        // Thirty rounds each move the main looper 100 ms ahead and sleep 50 ms of real time, about
        // 3 s and 1.5 s in all, so replies from other threads reach the main looper and are run.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    private static void print(View view, String indent) {
        // A hidden or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String checked = view instanceof CheckBox ? (((CheckBox) view).isChecked() ? " [x]" : " [ ]") : "";
            System.out.println(indent + ((TextView) view).getText() + checked);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Only the children of a RecyclerView get two more spaces, so list rows stand out.
                print(((ViewGroup) view).getChildAt(i), indent + (view instanceof androidx.recyclerview.widget.RecyclerView ? "  " : ""));
            }
        }
    }
}
