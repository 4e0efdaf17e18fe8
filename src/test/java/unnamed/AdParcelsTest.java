/*
 * Tests the ad parcel classes. AdRequestParcel and AdResponseParcel are written to a Parcel and
 * read back through CREATOR, using SafeParcel field ids, so unknown ids are skipped and cut data
 * throws. AdResponseCallback passes a response arriving in a binder transaction to a weakly held
 * listener. AdRequestClient binds the ads service by intent action.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdParcelsTest {
    /**
     * Rewinds to position 0 so a CREATOR reads from the start.
     */
    private static Parcel write(Parcelable p) {
        Parcel out = Parcel.obtain();
        p.writeToParcel(out, 0);
        out.setDataPosition(0);
        return out;
    }

    /**
     * Fills the positional Builder with the given keywords, tracking URLs t1 and t2, extras2
     * holding k=v and bundle id "bid", then adds client id "c" and time 7. The request is returned
     * after a parcel round trip, so every check sees read-back values.
     */
    private static AdRequestParcel request(List<String> keywords) {
        Bundle extras2 = new Bundle();
        extras2.putString("k", "v");
        AdRequestParcel.Builder b = new AdRequestParcel.Builder(null, new AdSizeParcel(), null, "pkg", null, null, "ua", "dbg", null, null, keywords, Arrays.asList("t1", "t2"), null, false, null, 320, 480, 2f, null, 5L, "1.0", null, "cid", null, null, null, 1f, true, 1, 2, false, false, null, "en", false, 1, extras2, "bid");
        return AdRequestParcel.CREATOR.createFromParcel(write(new AdRequestParcel(b, "c", 7L)));
    }

    /** A request holding only version code v, behind two fields of unknown ids. */
    private static AdRequestParcel version(int v) {
        Parcel p = Parcel.obtain();
        // Each field carries its id and length after the object header. Ids 98 and 99 come before
        // id 1, the version code, so the reader must skip them to reach it.
        int start = SafeParcelWriter.beginObjectHeader(p);
        SafeParcelWriter.writeString(p, 98, "unknown", false);
        SafeParcelWriter.writeInt(p, 99, 5);
        SafeParcelWriter.writeInt(p, 1, v);
        SafeParcelWriter.finishObjectHeader(p, start);
        p.setDataPosition(0);
        return AdRequestParcel.CREATOR.createFromParcel(p);
    }

    private static AdResponseParcel response(AdRequestParcel request) {
        return new AdResponseParcel(request, "u", "<b>x</b>", null, null, 30L, false, 0L, null, 0L, 320, null, 0L, null, null, false, false, false, false, true, null, false, false, null, null, null, false, null, false, null, null, false, null, null, null, false);
    }

    @Test
    public void requestRoundTripWithKeywords() {
        AdRequestParcel r = request(Arrays.asList("a"));
        // With keywords the read-back request has version 19 and session count 3. Without
        // keywords, the next test expects a count of 0 and an empty tracking list.
        assertEquals(19, r.versionCode);
        assertEquals(3, r.sessionCount);
        assertEquals(Arrays.asList("a"), r.keywords);
        assertEquals(Arrays.asList("t1", "t2"), r.trackingUrls);
        assertNotNull(r.adSize);
        assertEquals("pkg", r.packageName);
        assertEquals("ua", r.userAgent);
        assertEquals("dbg", r.debugInfo);
        assertNull(r.contentUrl);
        assertEquals("c", r.clientId);
        assertEquals(7L, r.requestTime);
        assertEquals(2f, r.density, 0f);
        assertTrue(r.isDebug);
        assertEquals(1, r.orientation);
        assertEquals(2, r.rotation);
        assertEquals("v", r.extras2.getString("k"));
        assertEquals("bid", r.bundleId);
        assertNull(r.extras);
    }

    @Test
    public void requestWithoutKeywordsDropsTracking() {
        AdRequestParcel r = request(null);
        assertEquals(0, r.sessionCount);
        assertNull(r.keywords);
        assertTrue(r.trackingUrls.isEmpty());
    }

    @Test
    public void unknownIdsAreSkipped() {
        assertEquals(8, version(8).versionCode);
    }

    @Test
    public void cutParcelThrows() {
        Parcel p = write(request(Arrays.asList("a")));
        // Dropping 8 bytes leaves less data than the header promises, so reading throws
        // ParseException.
        p.setDataSize(p.dataSize() - 8);
        assertThrows(SafeParcelReader.ParseException.class, () -> AdRequestParcel.CREATOR.createFromParcel(p));
    }

    @Test
    public void responseHtmlIsWrappedForNewRequests() {
        // For a version 19 request, the HTML travels in contentHolder with html null on the
        // sender, and the reader restores it into html.
        AdResponseParcel sent = response(request(null));
        AdResponseParcel got = AdResponseParcel.CREATOR.createFromParcel(write(sent));
        assertNull(sent.html);
        assertEquals("<b>x</b>", sent.contentHolder.getParcelable(ContentData.CREATOR).getContent());
        assertEquals("<b>x</b>", got.html);
        assertEquals(30L, got.refreshInterval);

        // For a version 8 request, neither side has a contentHolder, and html travels directly.
        sent = response(version(8));
        got = AdResponseParcel.CREATOR.createFromParcel(write(sent));
        assertNull(sent.contentHolder);
        assertNull(got.contentHolder);
        assertEquals("<b>x</b>", got.html);

        got = AdResponseParcel.CREATOR.createFromParcel(write(new AdResponseParcel(3, 9L)));
        assertEquals(3, got.responseCode);
        assertEquals(9L, got.loadTime);
        assertNull(got.html);
    }

    @Test
    public void callbackHandsResponseToLiveListener() throws Exception {
        AdResponseParcel[] got = new AdResponseParcel[1];
        AdResponseHandler.AdResponseListener listener = r -> got[0] = r;
        AdResponseCallback callback = new AdResponseCallback(listener);
        Parcel data = Parcel.obtain();
        // The layout the callback reads is the interface token, then 1 marking a present
        // parcelable, then the response.
        data.writeInterfaceToken(AdResponseReceiver.DESCRIPTOR);
        data.writeInt(1);
        new AdResponseParcel(4).writeToParcel(data, 0);
        assertTrue(callback.transact(AdResponseReceiver.TRANSACTION_ON_AD_RESPONSE, data, Parcel.obtain(), 0));
        assertEquals(4, got[0].responseCode);

        // The listener is gone: clear the weak reference as the collector would.
        Field ref = AdResponseCallback.class.getDeclaredField("listenerRef");
        ref.setAccessible(true);
        ((WeakReference<?>) ref.get(callback)).clear();
        got[0] = null;
        // With the weak reference cleared, the listener is not called, so got stays null.
        callback.transact(AdResponseReceiver.TRANSACTION_ON_AD_RESPONSE, data, Parcel.obtain(), 0);
        assertNull(got[0]);
    }

    @Test
    public void clientGetsServiceBoundByAction() {
        Application app = RuntimeEnvironment.getApplication();
        Binder host = new Binder();
        Intent intent = new Intent("com.google.android.gms.ads.service.START").setPackage("com.google.android.gms");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName("com.google.android.gms", "Ads"), host);
        int[] connected = {0};
        // The first callback counts connections; the second fails the test if it runs.
        AdRequestClient client = new AdRequestClient(app, Looper.getMainLooper(), () -> connected[0]++, () -> fail(), 0);
        client.connect();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, connected[0]);
        assertSame(host, client.getService().asBinder());
    }
}
