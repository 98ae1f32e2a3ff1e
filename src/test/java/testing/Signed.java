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
        ApiUrls.setFallbackEnabled(true);
        Gson gson = new Gson();
        String json = gson.toJson(backEnd.user(userId));
        UserDataStore.getInstance().clear();
        UserDataStore.getInstance().setConfig(gson.fromJson(json, LoginInfo.class));
        UserDataStore.getInstance().saveUser(gson.fromJson(json, UserInfo.class), null);
        return backEnd;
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
        throw new AssertionError("timed out");
    }
}
