/*
 * Checks UserDataStore, the shared singleton that holds the signed-in config, user and account, by
 * reading both its getters and the objects reached through bw.C(). Before each test
 * RealmConfig.initRealm runs and clear() empties the store, because the singleton would otherwise
 * keep an earlier test's sign-in. The later tests cover friend removal on RealmConfig's in-memory
 * instance, cascadeDelete of a ChatRequest with its nested children, and opening a file written
 * with an older version number.
 */
package com.dalretec.modellib.data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.dalretec.modellib.data.model.AccountInfo;
import com.dalretec.modellib.data.model.AccountInfo_Verify;
import com.dalretec.modellib.data.model.ChatRequest;
import com.dalretec.modellib.data.model.ChatRequest_Chatcell;
import com.dalretec.modellib.data.model.ChatRequest_Chatcell_CellFrom;
import com.dalretec.modellib.data.model.ChatRequest_Guardian;
import com.dalretec.modellib.data.model.ChatRequest_SendMsg_Button;
import com.dalretec.modellib.data.model.Friend;
import com.dalretec.modellib.data.model.LoginInfo;
import com.dalretec.modellib.data.model.UserInfo;
import com.dalretec.modellib.data.model.msg.SendMsgInfo;

import android.content.ContextWrapper;

import io.realm.FieldAttribute;
import io.realm.ad;
import io.realm.bw;
import io.realm.cf;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserDataStoreTest {

    private final UserDataStore store = UserDataStore.getInstance();

    @Before
    public void setUp() {
        RealmConfig.initRealm(RuntimeEnvironment.getApplication());
        store.clear();
    }

    private static AccountInfo account(int verifyStatus) {
        AccountInfo account = new AccountInfo();
        account.verify = new AccountInfo_Verify();
        account.verify.status = verifyStatus;
        return account;
    }

    private static UserInfo user(String id) {
        UserInfo user = new UserInfo();
        user.userId = id;
        return user;
    }

    /**
     * Returns the size of realm.b(type).h() from its own instance, which it closes before
     * returning; the tests read this as the number of stored objects of that class.
     */
    private static int stored(Class<? extends io.realm.cr> type) {
        bw realm = bw.C();
        int n = realm.b(type).h().size();
        realm.close();
        return n;
    }

    @Test
    public void signInIsSavedReadBackAndCleared() {
        // An empty store answers null to all three getters, and isVerified gives false rather than
        // failing when there is no account.
        assertNull(store.getConfig());
        assertNull(store.getUserInfo());
        assertNull(store.getAccount());
        assertFalse(store.isVerified());

        LoginInfo login = new LoginInfo();
        login.userId = "1001";
        login.token = "t-1";
        login.account = account(1);
        store.setConfig(login);
        // saveUser gets a null account here, yet isVerified is asserted true below, so the account
        // set through setConfig has to survive this call.
        store.saveUser(user("1001"), null);

        assertEquals("t-1", store.getConfig().getToken());
        assertEquals("1001", store.getUserInfo().getUserId());
        assertTrue(store.isVerified());
        bw realm = bw.C();
        assertEquals("t-1", realm.b(LoginInfo.class).o().getToken());
        assertEquals("1001", realm.b(UserInfo.class).o().getUserId());
        realm.close();

        store.clear();
        assertNull(store.getConfig());
        assertNull(store.getUserInfo());
        assertNull(store.getAccount());
        // No count can be negative, so a sum of 0 means each of the three classes is empty.
        assertEquals(0, stored(LoginInfo.class) + stored(UserInfo.class) + stored(AccountInfo.class));
    }

    @Test
    public void aSecondSaveReplacesTheFirst() {
        store.saveUser(user("1"), account(0));
        store.saveUser(user("2"), account(1));

        // After two saves only one object of each class remains, and it belongs to the second
        // user; the AccountInfo_Verify count shows that the first account's nested verify object
        // is removed as well.
        assertEquals(1, stored(UserInfo.class));
        assertEquals(1, stored(AccountInfo.class));
        assertEquals(1, stored(AccountInfo_Verify.class));
        bw realm = bw.C();
        assertEquals("2", realm.b(UserInfo.class).o().getUserId());
        realm.close();
    }

    @Test
    public void isVerifiedOnlyForStatusOne() {
        store.setAccount(account(2));
        assertFalse(store.isVerified());
        store.setAccount(new AccountInfo());
        assertFalse(store.isVerified());
        store.setAccount(account(1));
        assertTrue(store.isVerified());
    }

    @Test
    public void removeFriendsRemovesEveryMatch() {
        bw memory = RealmConfig.getInMemRealm();
        memory.b(new bw.b_2() {
            @Override
            public void a(bw realm) {
                // Id 77 is written twice, so removeFriends has to delete both copies before
                // getFriend finds none.
                for (String id : new String[]{"77", "77", "78"}) {
                    Friend friend = new Friend();
                    friend.userid = id;
                    realm.b(friend);
                }
            }
        });
        assertEquals("77", store.getFriend("77").getUserid());

        store.removeFriends("77");

        assertNull(store.getFriend("77"));
        assertNotNull(store.getFriend("78"));
        // Nothing is asserted after this call; the test only expects it to complete when it
        // removes the last Friend.
        store.removeFriends("78");
    }

    @Test
    public void cascadeDeleteOfAChatRequestRemovesItsChildren() {
        ChatRequest request = new ChatRequest();
        request.sendMsg = new SendMsgInfo();
        request.sendMsg.button = new ChatRequest_SendMsg_Button();
        request.guardian = new ChatRequest_Guardian();
        request.chatCell = new ChatRequest_Chatcell();
        request.chatCell.cellFrom = new ChatRequest_Chatcell_CellFrom();
        bw realm = bw.C();
        realm.b(new bw.b_2() {
            @Override
            public void a(bw r) {
                r.b(request);
            }
        });
        // One ChatRequest_Chatcell_CellFrom after the write shows that the nested objects were
        // written along with the parent.
        assertEquals(1, stored(ChatRequest_Chatcell_CellFrom.class));

        realm.b(new bw.b_2() {
            @Override
            public void a(bw r) {
                // cascadeDelete is called only on the parent, yet all six classes are expected to
                // count 0 below.
                r.b(ChatRequest.class).o().cascadeDelete();
            }
        });
        realm.close();

        assertEquals(0, stored(ChatRequest.class));
        assertEquals(0, stored(SendMsgInfo.class));
        assertEquals(0, stored(ChatRequest_SendMsg_Button.class));
        assertEquals(0, stored(ChatRequest_Guardian.class));
        assertEquals(0, stored(ChatRequest_Chatcell.class));
        assertEquals(0, stored(ChatRequest_Chatcell_CellFrom.class));
    }

    @Test
    public void anUpgradeFromVersionTwoTakesEveryStep() throws Exception {
        File dir = Files.createTempDirectory("realm").toFile();
        // getFilesDir is redirected to a new temporary directory, so this test's file starts with
        // no earlier data.
        ContextWrapper device = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public File getFilesDir() {
                return dir;
            }
        };
        bw.a(device);
        // The file is written with moChat.realm and 2L; initRealm then gets the same redirected
        // context, so its setup meets this old file rather than the one from setUp.
        bw.c(new cf.a_2().a("moChat.realm").a(2L).e()).close();

        RealmConfig.initRealm(device);
        bw.C().close();

        // A one-element array lets the lambda hand out the value it receives, since a lambda
        // cannot assign a local variable.
        ad[] upgraded = new ad[1];
        bw.c(new cf.a_2().a("moChat.realm").a(5L).a((realm, oldVersion, newVersion) -> upgraded[0] = realm).e()).close();
        // A third opening with 5L captures that value, and the test expects
        // IllegalArgumentException from both calls made on it.
        assertThrows(IllegalArgumentException.class, () -> upgraded[0].z().b("DailyShare"));
        assertThrows(IllegalArgumentException.class,
                () -> upgraded[0].z().a("UserInfo").a("is_signed", String.class, new FieldAttribute[0]));
    }
}
