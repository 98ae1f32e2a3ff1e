package testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.ChatBackEnd;

import com.dalretec.modellib.data.db.UserDataStore;
import com.dalretec.modellib.data.model.LoginInfo;
import com.dalretec.modellib.data.model.UserInfo;
import com.dalretec.modellib.net.ApiUrls;
import com.google.gson.Gson;

import java.util.function.BooleanSupplier;

/**
 * Test helpers: the stand-in back end, a user of its data signed in through the app's store, and
 * waiting for the main thread to deliver.
 */
public final class Signed {

    public static ChatBackEnd backEnd;

    /** Starts the back end, points the app at it and signs its user userId in. */
    public static ChatBackEnd in(String userId) throws Exception {
        backEnd = ChatBackEnd.start();
        backEnd.settings(userId).putAll(java.util.Map.of("msgaccept", 1, "callaccept", 1));
        ApiUrls.setFallbackEnabled(true);
        Gson gson = new Gson();
        String json = gson.toJson(backEnd.user(userId));
        UserDataStore.getInstance().clear();
        UserDataStore.getInstance().setConfig(gson.fromJson(json, LoginInfo.class));
        UserDataStore.getInstance().saveUser(gson.fromJson(json, UserInfo.class), null);
        return backEnd;
    }

    /**
     * Taps a view bound by ButterKnife. Its debouncer lets the next tap through only once the main
     * looper has run, which a test that ended with taps left undone; so it is let through here.
     */
    public static void tap(android.view.View view) throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the back end answer and the main thread show it. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    /** Runs the main looper until the condition holds, for up to ten seconds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
