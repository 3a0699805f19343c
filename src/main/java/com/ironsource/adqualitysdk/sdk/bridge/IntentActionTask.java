/*
 * Handles a received broadcast Intent on a task thread. When the action matches a decoded value,
 * it picks one of three follow-up tasks and passes itself to TaskExecutor. Any exception is
 * reported rather than thrown. The receiver field is package-visible so that those follow-up tasks
 * can reach it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

final class IntentActionTask extends SafeTask {
   private static long decodeKey = -39966568424095470L;
   private Context context;
   private Intent intent;
   final ActionBroadcastReceiver receiver;

   IntentActionTask(final ActionBroadcastReceiver receiver, final Intent intent, final Context context) {
      this.receiver = receiver;
      this.intent = intent;
      this.context = context;
   }

   /**
    * KeyedDecoderState.init fills the first four characters, which act as a repeating key and are
    * dropped from the output. For example, index 6 is mixed with decoded[2] and with 2 times
    * decodeKey. The index and offset are shared statics, which makes the lock necessary.
    */
   private static String decode(String value, int key) {
      char[] chars = value != null ? value.toCharArray() : null;
      String result;

      synchronized(KeyedDecoderState.lock) {
         char[] decoded = KeyedDecoderState.init(decodeKey, chars, key);
         KeyedDecoderState.index = 4;

         while(KeyedDecoderState.index < decoded.length) {
            KeyedDecoderState.offset = KeyedDecoderState.index - 4;
            decoded[KeyedDecoderState.index] = (char)(int)(decoded[KeyedDecoderState.index] ^ decoded[KeyedDecoderState.index % 4] ^ KeyedDecoderState.offset * decodeKey);
            ++KeyedDecoderState.index;
         }

         result = new String(decoded, 4, decoded.length - 4);
      }

      return result;
   }

   @Override
   public final void execute() {
      try {
         String action = this.intent.getAction();
         float length = PointF.length(0.0F, 0.0F);

         if (action.equals(decode("", length > 0.0F ? 1 : length == 0.0F ? 0 : -1).intern())) {
            Logger.debug(ActionBroadcastReceiver.getLogTag(), decode("", ViewConfiguration.getPressedStateDuration() >> 16).intern());
            if (this.intent.getBooleanExtra(decode("", View.resolveSizeAndState(0, 0, 0)).intern(), false)) {
               Logger.debug(ActionBroadcastReceiver.getLogTag(), decode("", ViewConfiguration.getMaximumDrawingCacheSize() >> 24).intern());
               TaskExecutor.submit(new FlaggedBroadcastTask(this));
               return;
            }

            if (ActionBroadcastReceiver.checkContext(this.receiver, this.context)) {
               TaskExecutor.submit(new SameAppBroadcastTask(this));
               return;
            }

            TaskExecutor.submit(new OtherAppBroadcastTask(this));
         }
      } catch (Exception e) {
         ErrorReporter.report(ActionBroadcastReceiver.getLogTag(), decode("", ExpandableListView.getPackedPositionGroup(0L)).intern(), e, false);
      }
   }
}
