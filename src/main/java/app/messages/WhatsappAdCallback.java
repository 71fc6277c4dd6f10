/*
 * Callback that WhatsappClickListener attaches with c to the object stored in adapter.whatsappAd;
 * it reads that listener's adapter and row position. t, r and n only log. o and q both hide
 * MessageActivity.progressBar, clear whatsappAd and send the row's message text through an
 * ACTION_SEND intent configured with "text/plain" and com.whatsapp. They show a toast when no
 * activity can take that intent.
 */
package app.messages;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.c_2;

import com.pririvex.casesfb.MessageActivity;

import intents.IntentFactory;
import sharing.ShareIntents;

public class WhatsappAdCallback extends c_2{

    /**
     * Supplies the adapter and the row position; the position was fixed when the row was bound.
     */
    public final WhatsappClickListener owner;

    public WhatsappAdCallback(final WhatsappClickListener owner){
        this.owner = owner;

    }

    @Override
    public void t() {
        Log.d("TAG", "Ad showed fullscreen content.");
    }

    @Override
    public void r() {
        Log.d("TAG", "Ad recorded an impression.");
    }

    @Override
    public void o() {
        Log.d("TAG", "Ad dismissed fullscreen content.");
        MessageActivity.progressBar.setVisibility(View.GONE);
        // With whatsappAd cleared, the listener's next ad-branch click loads a fresh object
        // through u3.a_2.b.
        owner.adapter.whatsappAd= null;
        Intent share = IntentFactory.withAction(Intent.ACTION_SEND);
        ShareIntents.configure(share,Intent.EXTRA_TEXT, owner.adapter.messages.get(owner.position).text,"text/plain","com.whatsapp");
        share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            owner.adapter.context.startActivity(share);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(owner.adapter.context, "Please Install whatsapp", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void n() {
        Log.d("TAG", "Ad was clicked.");
    }


    @Override
    public void q(final l3.a_2 adError) {
        // Called when fullscreen content failed to show.
        // Set the ad reference to null so you don't show the ad a second time.
        Log.e("TAG", "Ad failed to show fullscreen content.");
        MessageActivity.progressBar.setVisibility(View.GONE);
        // q mirrors o, so a failed show still ends with the text shared and progressBar hidden.
        owner.adapter.whatsappAd = null;
        Intent share = IntentFactory.withAction(Intent.ACTION_SEND);
        ShareIntents.configure(share,Intent.EXTRA_TEXT, owner.adapter.messages.get(owner.position).text,"text/plain","com.whatsapp");
        share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            owner.adapter.context.startActivity(share);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(owner.adapter.context, "Please Install whatsapp", Toast.LENGTH_SHORT).show();
        }
    }
}
