/*
 * Checks that HomeActivity chooses its mine tab by the signed-in user: user 10001 is expected to
 * get MineFragment_man and user 10002 MineFragment_woman.
 */
package com.caldemex.chat.module;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.caldemex.chat.module.home.HomeListFragment;
import com.caldemex.chat.module.mine.MineFragment_man;
import com.caldemex.chat.module.mine.MineFragment_woman;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.Signed;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Signed.in is called before the activity is built, so the fragments are chosen for that user;
     * the list comes from the fragment manager in the order the fragments were added.
     */
    private static List<Fragment> tabsFor(String userId) throws Exception {
        Signed.in(userId);
        return Robolectric.buildActivity(HomeActivity.class).setup().get().getSupportFragmentManager().getFragments();
    }

    @Test
    public void theHomeAndMineTabsFollowTheUsersGender() throws Exception {
        List<Fragment> man = tabsFor("10001");
        assertTrue(man.get(0) instanceof HomeListFragment);
        assertTrue(man.get(1) instanceof MineFragment_man);
        // The mine tab starts hidden behind the home list.
        assertTrue(man.get(1).isHidden());

        assertTrue(tabsFor("10002").get(1) instanceof MineFragment_woman);
    }
}
