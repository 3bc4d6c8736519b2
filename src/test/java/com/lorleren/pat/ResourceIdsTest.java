/*
 * Checks that integer resource ids kept as fields in the app's holder classes resolve, through the
 * running Robolectric app's Resources, to the resource type and entry name each field is named
 * for. It also checks that some of those resources can be loaded. Every name check goes through
 * assertNames.
 */
package com.lorleren.pat;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The numbers that the holder classes give name, in the built app, the resource that the field names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceIdsTest {

    /**
     * Builds a "type/name" string on both sides, so one mismatch message shows both parts. For
     * example, app.res9.ViewIds.tv_next must give "id/tv_next". An id the app does not know makes
     * getResourceTypeName throw Resources.NotFoundException instead of failing the equality check.
     */
    private void assertNames(String type, String name, int id) {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals(type + "/" + name, res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id));
    }

    @Test
    public void holderConstantsNameTheirResources() {
        assertNames("id", "tv_next", app.res9.ViewIds.tv_next);
        assertNames("id", "NO_DEBUG", app.resource2.IdRes.NO_DEBUG);
        assertNames("color", "white", app.res9.ColorIds.white);
        assertNames("color", "abc_background_cache_hint_selector_material_dark",
                app.res9.ColorIds.abc_background_cache_hint_selector_material_dark);
        assertNames("dimen", "padding_10", app.drawable.Dimens.padding_10);
        assertNames("drawable", "ic_more_group_live", app.res9.DrawableResources.ic_more_group_live);
        assertNames("drawable", "abc_ab_share_pack_mtrl_alpha", app.res9.DrawableResources.abc_ab_share_pack_mtrl_alpha);
        // The holder class does not fix the resource type: a DrawableIds field here must resolve
        // to a mipmap, which is checked from the id itself.
        assertNames("mipmap", "base_loading_up_false", app.res9.DrawableIds.base_loading_up_false);
        assertNames("string", "app_name", app.res10.ResourceIds.app_name);
    }

    @Test
    public void blankFinalHoldersNameTheirResources() {
        // Two different ColorIds holders, in app.drawable and in app.res9, must both resolve to
        // color/white.
        assertNames("color", "white", app.drawable.ColorIds.white);
        assertNames("mipmap", "back", app.res9.DrawableIds.back);
        assertNames("mipmap", "ic_launcher", app.res9.DrawableIds.ic_launcher);
    }

    @Test
    public void placeholdersLoad() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // getDrawable and getColor are not compared with anything; the test only needs them to
        // load without throwing. Only the string's value is checked.
        res.getDrawable(app.res9.DrawableIds.back, null);
        res.getColor(app.res9.ColorIds.white, null);
        assertEquals("示例健康", res.getString(app.res10.ResourceIds.app_name));
    }
}
