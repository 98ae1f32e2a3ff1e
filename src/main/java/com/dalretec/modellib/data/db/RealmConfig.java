/*
 * Sets up the persistent store file moChat.realm at schema version 4 with a migration, and lazily
 * builds a second store named inMem.realm. initRealm passes the context to bw.a, builds the
 * migration, and then hands a config with file name, version and migration to bw.d. The migration
 * is given the stored and target versions and runs its version steps in order, each adding the
 * classes and fields of the next version. getInMemRealm keeps the instance it built in a static
 * field and returns that same one on every later call.
 */
package com.dalretec.modellib.data.db;

import android.content.Context;

import io.realm.FieldAttribute;
import io.realm.ad;
import io.realm.bw;
import io.realm.cf;
import io.realm.ck;
import io.realm.ct;
import io.realm.cv;

public class RealmConfig {

    public static void initRealm(Context context) {
        bw.a(context);
        // The callback gets the stored and target versions; oldVersion is a local copy, so raising
        // it only steers the version checks below.
        ck migration = new ck() {
            @Override
            public void a(ad realm, long oldVersion, long newVersion) {
                // Every schema change goes through this one schema object; the handles for
                // TopicInfo, GreetingsButton, Greetings and MyDensity are kept in locals so later
                // lines can link other classes to them.
                cv schema = realm.z();
                // Each step runs in turn from the stored version, so 2 to 4 takes both.
                if (oldVersion == 2 && newVersion >= 3) {
                    //添加新class,字段
                    schema.b("DailyShare").a("content", String.class, new FieldAttribute[0]);

                    //发现频道model
                    ct blogTab = schema.b("TopicInfo");
                    blogTab.a("title", String.class, new FieldAttribute[0]);//标题
                    blogTab.a("name", String.class, new FieldAttribute[0]);//话题名称
                    blogTab.a("textBg", int.class, new FieldAttribute[0]);

                    //微信支付
                    ct wxpayArgs=schema.b("WxpayArgs");
                    wxpayArgs.a("appid", String.class, new FieldAttribute[0]);
                    wxpayArgs.a("partnerid", String.class, new FieldAttribute[0]);
                    wxpayArgs.a("prepayid", String.class, new FieldAttribute[0]);
                    wxpayArgs.a("packageX", String.class, new FieldAttribute[0]);
                    wxpayArgs.a("noncestr", String.class, new FieldAttribute[0]);
                    wxpayArgs.a("timestamp", String.class, new FieldAttribute[0]);
                    wxpayArgs.a("sign", String.class, new FieldAttribute[0]);

                    // 错误是否弹出
                    ct errorDialogBenned=schema.b("ErrorDialogBenned");
                    errorDialogBenned.a("title", String.class, new FieldAttribute[0]);
                    errorDialogBenned.a("content", String.class, new FieldAttribute[0]);
                    errorDialogBenned.a("tishi", String.class, new FieldAttribute[0]);
                    errorDialogBenned.a("wen_chat", String.class, new FieldAttribute[0]);

                    //主页问候语按钮
                    ct button=schema.b("GreetingsButton");
                    button.a("op", String.class, new FieldAttribute[0]);
                    button.a("title", String.class, new FieldAttribute[0]);
                    button.a("subtitle", String.class, new FieldAttribute[0]);
                    button.a("src", String.class, new FieldAttribute[0]);

                    //问候语
                    ct greetings=schema.b("Greetings");
                    // Links Greetings to the GreetingsButton handle, so the GreetingsButton block
                    // has to come before this line.
                    greetings.a("button",button);
                    greetings.a("goodmorning", String.class, new FieldAttribute[0]);
                    greetings.a("goodnight", String.class, new FieldAttribute[0]);

                    //我的资料页面各种钱状态
                    ct myDensity=schema.b("MyDensity");
                    myDensity.a("zuan", String.class, new FieldAttribute[0]);
                    myDensity.a("hua", String.class, new FieldAttribute[0]);
                    myDensity.a("xin", String.class, new FieldAttribute[0]);
                    myDensity.a("jingdu", String.class, new FieldAttribute[0]);


                    // From here the step adds new fields to ChatRequest, Friend, InitConfig and
                    // UserInfo, using handles made earlier in this step where one class links to
                    // another.
                    ct chatRequest = schema.a("ChatRequest");
                    chatRequest.b("topgifts", schema.a("Gift"));
                    chatRequest.a("private_send_message",String.class);
                    chatRequest.a("top_tips",String.class);

                    schema.a("Friend").a("showsvg", String.class, new FieldAttribute[0]);

                    // InitConfig's sub_blogtab links to the TopicInfo handle from the start of
                    // this step.
                    schema.a("InitConfig").b("sub_blogtab",blogTab);

                    ct userInfo=schema.a("UserInfo");
                    // UserInfo links to the Greetings and MyDensity handles built above, so those
                    // blocks must run first.
                    userInfo.a("greetings",greetings);
                    userInfo.a("wenChatRateText", String.class, new FieldAttribute[0]);
                    userInfo.a("myDensity",myDensity);
                    // Without this increment the check below would still see 2 and never add the
                    // version 4 fields during a 2-to-4 upgrade.
                    oldVersion++;
                }
                // Reached from a stored version 3, or after the step above; for example, stored 2
                // and target 4 gives 2 to 3, oldVersion becomes 3, and then this block adds
                // is_signed and is_pass_avatar to UserInfo.
                if (oldVersion == 3 && newVersion >= 4) {
                    ct userInfo = schema.a("UserInfo");
                    userInfo.a("is_signed", String.class, new FieldAttribute[0]);
                    userInfo.a("is_pass_avatar", String.class, new FieldAttribute[0]);
                }

            }
        };
        // 4 matches the last step above (3 to 4). A schema change needs both a new step and a
        // higher number here.
        bw.d(new cf.a_2()
                .a("moChat.realm")
                .a(4L).a(migration)
                .e());
    }

    /**
     * Built at most once by getInMemRealm and shared by every caller, including the friend lookups
     * in UserDataStore.
     */
    private static bw inMemRealm;

    /**
     * Unlike the chain in initRealm, this builder sets no version and no migration. Later calls
     * return the cached instance without building it again.
     */
    public static bw getInMemRealm() {
        if (inMemRealm == null) {
            inMemRealm = bw.c(new cf.a_2()
                    .a("inMem.realm")
                    .b()
                    .e());
        }
        return inMemRealm;
    }
}
