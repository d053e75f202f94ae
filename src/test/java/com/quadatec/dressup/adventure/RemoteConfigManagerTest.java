/*
 * Starts the game where the Remote Config fetch fails and checks that the first log line under the
 * config tag reports the failure, and that each of three configs is returned exactly as its
 * bundled JSON asset, read as UTF-8 from the source tree relative to the working directory.
 */
package com.quadatec.dressup.adventure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 7: the bundled configs stay the answer when the Remote Config fetch fails. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigManagerTest
{
    @Test
    public void theBundledConfigsAreServedAfterAFailedFetch() throws Exception
    {
        Robolectric.buildActivity(AppActivity.class).setup();

        assertTrue(GameEventsTest.logged("quadatec-RCM").get(0).startsWith("Config fetch failed"));
        for (String config : new String[] { "DailyLoginBonus", "MagicSummon", "TournamentReward" })
        {
            byte[] asset = Files.readAllBytes(Paths.get("src/main/assets/configs", config + ".json"));
            assertEquals(new String(asset, StandardCharsets.UTF_8), RemoteConfigManager.GetConfig(config));
        }
    }
}
