/*
 * Checks that AnalyticsHelper writes each event as one line under the CrashReport log tag, with
 * its attributes in a fixed order, and that the four-letter currency code EURO makes it throw
 * IllegalArgumentException.
 */
package com.meltatia.legend.helpers;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.stream.Collectors;

/** LegendApplication has called AnalyticsHelper.init. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsHelperTest {

    @Test
    public void eventsReachCrashReportingWithTheirAttributes() {
        AnalyticsHelper.sendExportEvent("export", "mp4", "1:1", "Fade", "512");
        AnalyticsHelper.sendPurchaseEvent(2.99, "EUR", "pack", "pack_1");
        AnalyticsHelper.addCrashData("user", "42");

        assertEquals("event export {format=mp4, aspect_ratio=1:1, style=Fade, quality=512}\n"
                + "purchase {price=2.99, currency=EUR, itemName=pack, itemId=pack_1}\n"
                + "key user = 42", ShadowLog.getLogsForTag("CrashReport").stream().skip(1)
                .map(l -> l.msg).collect(Collectors.joining("\n")));
    }

    @Test(expected = IllegalArgumentException.class)
    public void badCurrencyCodeThrows() {
        AnalyticsHelper.sendPurchaseEvent(1, "EURO", "pack", "pack_1");
    }
}
