/*
 * Robolectric tests that send real broadcasts to the app's receivers, run by hand the services
 * those receivers queue, and read the results from the shadow SmsManager and NotificationManager.
 * Queued intents are pulled in order with getNextStartedService. A service therefore reads the
 * preferences as they stand when the test runs it, not as they stood when its intent was queued.
 * driving() sets the preferences the reply tests start from.
 */
package net.dravero.dejan.android.holdthewheel.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;

import java.util.HexFormat;

import net.dravero.dejan.android.holdthewheel.services.PostSentSmssNotificationService;
import net.dravero.dejan.android.holdthewheel.services.SendSmsService;
import net.dravero.dejan.android.holdthewheel.services.StartListenerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /** A GSM SMS-DELIVER PDU saying "a" from a four-digit sender, given in swapped semi-octets. */
    private static byte[] pdu(String swappedSender) {
        // Only the sender part varies between calls; the rest of the PDU is fixed, so every
        // message carries the same text.
        return HexFormat.of().parseHex("00040481" + swappedSender + "0000993092516195800161");
    }

    private void broadcast(Intent intent) {
        app.sendBroadcast(intent);
        // sendBroadcast only queues delivery on the main looper; idling the looper runs the
        // receivers before the test looks for started services.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs SendSmsService on the intent and returns the SMS it sent last: recipient and text. */
    private String reply(Intent intent) {
        // Clearing first makes a run that sends nothing return null here, instead of the message
        // from an earlier call.
        shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
        // create() then handleIntent() runs onHandleIntent synchronously on the test thread, so
        // any send has already happened when the next line reads it.
        Robolectric.buildIntentService(SendSmsService.class, intent).create().handleIntent();
        var sent = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        return sent == null ? null : sent.getDestinationAddress() + ": " + sent.getText();
    }

    private void driving() {
        // Disclaimer read and running mode 1 are the state in which replies go out; the no-reply
        // test takes these conditions away one at a time.
        prefs.edit().putBoolean("disclaimer_read", true).putInt("current_running_mode", 1).commit();
    }

    @Test
    public void eachSmsSenderGetsTheSmsMessage() {
        driving();
        // Two PDUs in one broadcast give one started SendSmsService intent per sender, and the
        // assertions below expect them in PDU order.
        broadcast(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION).putExtra("pdus", new Object[] {pdu("5545"), pdu("2143")}));
        Intent first = shadowOf(app).getNextStartedService();
        Intent second = shadowOf(app).getNextStartedService();
        assertEquals("5554: I am driving. I will read your message later.", reply(first));
        // These change after both intents were queued, yet the second reply uses "Later" and
        // passes the 12 prefix. So SendSmsService reads them when it handles the intent, not when
        // the receiver fires.
        prefs.edit().putString("smssMessage", "Later").putString("respond_only_prefix", "12").commit();
        assertEquals("1234: Later", reply(second));
    }

    @Test
    public void noSmsReplyWithoutDisclaimerInModeZeroToOtherPrefixesOrWithTheSwitchOff() {
        // Each step below changes one condition and keeps the others passing, so each null comes
        // from one gate: disclaimer unread, then mode 0, then prefix 12 not matching 5554, then
        // smssActiveState off.
        Intent sms = new Intent(app, SendSmsService.class).putExtra("extra_recipient", "5554").putExtra("extra_sms_type", 2);
        prefs.edit().putInt("current_running_mode", 1).commit();
        assertNull(reply(sms));
        prefs.edit().putBoolean("disclaimer_read", true).putInt("current_running_mode", 0).commit();
        assertNull(reply(sms));
        prefs.edit().putInt("current_running_mode", 1).putString("respond_only_prefix", "12").commit();
        assertNull(reply(sms));
        prefs.edit().remove("respond_only_prefix").putBoolean("smssActiveState", false).commit();
        assertNull(reply(sms));
    }

    @Test
    public void ringingCallGetsThePhoneCallsMessage() {
        driving();
        Intent idle = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "5554")
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE);
        // A call going idle starts no service; only the RINGING copy below leads to a reply.
        broadcast(idle);
        assertNull(shadowOf(app).getNextStartedService());
        // new Intent(idle) keeps the number extra, so only the state differs.
        broadcast(new Intent(idle).putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
        assertEquals("5554: I am driving. I will call you back later.", reply(shadowOf(app).getNextStartedService()));
    }

    /** SmsSentReceiver's own broadcast, as SmsManager sends it with the send's result code. */
    private void sent(int type, int resultCode) {
        // The explicit component reaches only SmsSentReceiver, and the ordered broadcast's initial
        // result code is the result code the receiver sees for the send.
        app.sendOrderedBroadcast(new Intent(app, SmsSentReceiver.class).putExtra("type", type), null, null, null, resultCode, null, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sentRepliesAreCountedInOneNotification() {
        // Going by the expected text, type 1 counts as a call and type 2 as an SMS; the canceled
        // send is not counted, so the totals are 1 and 1.
        sent(1, Activity.RESULT_OK);
        sent(2, Activity.RESULT_OK);
        sent(2, Activity.RESULT_CANCELED);
        // Drains every queued service intent and runs each one; the notifications they post end up
        // as the single one asserted below.
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            Robolectric.buildIntentService(PostSentSmssNotificationService.class, started).create().handleIntent();
        }
        var notifications = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, notifications.size());
        assertEquals("Calls: 1, SMSs: 1", notifications.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void bootClearsTheDontFlagsAndStartsListeningOnceTheDisclaimerIsRead() {
        prefs.edit().putBoolean("dont_driving_mode", true).putBoolean("dont_stoped_mode", true).commit();
        // Without the disclaimer, boot still clears both dont flags but starts no service.
        broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertFalse(prefs.getBoolean("dont_driving_mode", true) || prefs.getBoolean("dont_stoped_mode", true));
        assertNull(shadowOf(app).getNextStartedService());
        prefs.edit().putBoolean("disclaimer_read", true).commit();
        // Once the disclaimer is read, the same broadcast starts StartListenerService.
        broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(StartListenerService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
