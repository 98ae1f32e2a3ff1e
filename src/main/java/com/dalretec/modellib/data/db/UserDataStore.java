/*
 * Caches the current LoginInfo, UserInfo and AccountInfo in memory and keeps each one in the
 * persistent store, reading the first stored row back when its cache is empty. Each writer sets
 * its cached field first, opens realm, does the write in a callback and then closes realm.
 * saveUser and setAccount delete the old stored row through cascadeDelete before storing the new
 * one, and setConfig and saveUser also pass an account to replaceAccount. Friend lookups and
 * removals use the store from RealmConfig.getInMemRealm instead, and clear empties the three
 * persistent tables and resets all three caches.
 */
package com.dalretec.modellib.data.db;

import com.dalretec.modellib.data.model.AccountInfo;
import com.dalretec.modellib.data.model.Friend;
import com.dalretec.modellib.data.model.LoginInfo;
import com.dalretec.modellib.data.model.UserInfo;

import io.realm.bw;
import io.realm.cu;

/**
 * @describe 用户数据存储
 */
public class UserDataStore {

    private static UserDataStore instance;

    /**
     * The first null check skips the lock once the instance exists; the second check, inside the
     * lock, stops two threads that both saw null from each making a store.
     */
    public static UserDataStore getInstance() {
        if (instance == null) {
            synchronized (UserDataStore.class) {
                if (instance == null) {
                    instance = new UserDataStore();
                }
            }
        }
        return instance;
    }

    /**
     * null means either not loaded yet or nothing stored, so the getters try the read again on
     * each call while the table stays empty.
     */
    private LoginInfo config;
    private UserInfo userInfo;
    private AccountInfo account;

    /**
     * Reads only when the cache is null, takes the first LoginInfo row, and caches the result of
     * realm.c(stored) rather than stored itself before realm is closed.
     */
    public LoginInfo getConfig() {
        if (config == null) {
            bw realm = bw.C();
            LoginInfo stored = realm.b(LoginInfo.class).o();
            if (stored != null) {
                config = realm.c(stored);
            }
            realm.close();
        }
        return config;
    }

    public UserInfo getUserInfo() {
        if (userInfo == null) {
            bw realm = bw.C();
            UserInfo stored =  realm.b(UserInfo.class).o();
            if (stored != null) {
                userInfo = realm.c(stored);
            }
            realm.close();
        }
        return userInfo;
    }

    /**
     * The cache is set even to null, but the callback then returns early, so nothing is written
     * and the stored rows stay as they are.
     */
    public void setConfig(final LoginInfo config) {
        this.config = config;
        bw realm = bw.C();
        realm.b(new bw.b_2() {

            @Override
            public void a(bw realm) {
                if (config == null) return;
                // The account taken from config.j() is replaced before config itself is stored.
                replaceAccount(config.j());
                realm.b(config);
            }
        });
        realm.close();
    }

    /**
     * @describe 保存用户信息到数据库
     */
    public void saveUser(final UserInfo userInfo, final AccountInfo account) {
        // The cache is set before the write runs. The write deletes the first stored UserInfo
        // through cascadeDelete so the new one takes its place, and a null account leaves the
        // stored account as it is.
        this.userInfo = userInfo;
        bw realm = bw.C();
        realm.b(new bw.b_2() {

            @Override
            public void a(bw realm) {
                final UserInfo stored =  realm.b(UserInfo.class).o();
                if (stored != null) {
                    stored.cascadeDelete();
                }
                realm.b(userInfo);
                if (account != null) {
                    replaceAccount(account);
                }
            }
        });
        realm.close();
    }

    /**
     * @describe 从数据库获取当前缓存的对象
     */
    public AccountInfo getAccount() {
        if (account == null) {
            bw realm = bw.C();

            AccountInfo stored = realm.b(AccountInfo.class).o();
            if (stored != null) {
                account = realm.c(stored);
            }

            realm.close();
        }

        return account;
    }

    /**
     * @describe 存储新对象到数据库
     */
    private void replaceAccount(AccountInfo account) {
        // Does the same delete-then-store as setAccount, opening its own realm; setConfig and
        // saveUser call it from inside their callbacks, and prepareSave runs on the account before
        // it is stored.
        this.account = account;
        bw realm = bw.C();

        AccountInfo stored = realm.b(AccountInfo.class).o();
        if (stored != null) {
            //删除之前的缓存对象
            stored.cascadeDelete();
        }
        //存储当前对象到数据库
        if (account != null) {
            account.prepareSave();
            realm.b(account);
        }
        realm.close();
    }

    /**
     * Passing null deletes the stored account and stores nothing, so the next getAccount finds no
     * row and returns null.
     */
    public void setAccount(final AccountInfo account) {
        this.account = account;
        bw realm = bw.C();
        realm.b(new bw.b_2() {
            @Override
            public void a(bw realm) {
                AccountInfo stored = realm.b(AccountInfo.class).o();
                if (stored != null) {
                    //删除之前的缓存对象
                    stored.cascadeDelete();
                }
                //存储当前对象到数据库
                if (account != null) {
                    account.prepareSave();
                    realm.b(account);
                }
            }
        });
        realm.close();
    }

    public boolean isVerified() {
        if (account == null) {
            getAccount();
        }
        // Returns true only when the account, its bu_() value and that value's Z_() equal to 1 all
        // hold; for example, Z_() of 0 or a null bu_() gives false.
        return account != null && account.bu_() != null ? account.bu_().Z_() == 1 : false;
    }

    /**
     * 获取好友信息
     */
    public Friend getFriend(String friendId) {
        // Finds every Friend with the given userid in the in-memory store and returns realm.c
        // applied to the element from all.e(), or null when nothing matches.
        cu<Friend> all = RealmConfig.getInMemRealm()
                .b(Friend.class)
                .a("userid", friendId)
                .h();
        Friend f = !all.isEmpty() ? all.e() : null;
        return f != null ? RealmConfig.getInMemRealm().c(f) : f;
    }

    /**
     * 删除好友信息
     */
    public void removeFriends(final String friendId) {
        // Every matching Friend is deleted through its own cascadeDelete inside one callback; when
        // nothing matches, the store is left unchanged.
        RealmConfig.getInMemRealm().a(new bw.b_2() {
            @Override
            public void a(bw realm) {
                cu<Friend> all = realm.b(Friend.class)
                        .a("userid", friendId)
                        .h();
                if (!all.isEmpty()) {
                    for (Friend friend : all) {
                        friend.cascadeDelete();
                    }
                }
            }
        });
    }

    /**
     * The caches are reset inside the callback, so every getter reads again afterwards; the
     * in-memory Friend store is not touched.
     */
    public void clear() {
        bw realm = bw.C();
        realm.a(new bw.b_2() {
            @Override
            public void a(bw realm) {
                realm.c(LoginInfo.class);
                realm.c(UserInfo.class);
                realm.c(AccountInfo.class);
                config = null;
                userInfo = null;
                account = null;
            }
        });
        realm.close();
    }

}
