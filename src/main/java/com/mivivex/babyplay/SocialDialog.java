/*
 * Dialog with six buttons, each of which logs an analytics event and then opens a share sheet, the
 * store link or a fixed social page. The constructor wires every button to this listener, and
 * onClick dispatches on the clicked view's id.
 */
package com.mivivex.babyplay;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;

import com.mivivex.moreapps.MarketUtils;

public class SocialDialog extends Dialog implements View.OnClickListener {
    public SocialDialog(Context context) {
        // The title feature must be requested before setContentView, because Android rejects
        // window feature requests once content is set.
        super(context, R.style.CustomThemeDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.social_dialog);
        // All six ids must exist in the social_dialog layout, or findViewById returns null and
        // setting the listener throws.
        findViewById(R.id.compartirBtn).setOnClickListener(this);
        findViewById(R.id.puntuarBtn).setOnClickListener(this);
        findViewById(R.id.facebookBtn).setOnClickListener(this);
        findViewById(R.id.googleBtn).setOnClickListener(this);
        findViewById(R.id.twitterBtn).setOnClickListener(this);
        findViewById(R.id.webBtn).setOnClickListener(this);
    }

    private void startSocialActivity(String uri, String source) {
        // The event is sent before the activity starts, so it is recorded even if no installed app
        // handles the URI, in which case startActivity throws ActivityNotFoundException.
        AnalitycsManager.getIntance().sendEvent("Promocion", "Social", source);
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        getContext().startActivity(i);
    }

    public void compartir() {
        AnalitycsManager.getIntance().sendEvent("Promocion", "Social", "Share");
        // The subject comes from msg_compartir_titulo, and the body is msg_compartir_cuerpo
        // formatted with the web link from MarketUtils.getUrlWebLink() as its argument.
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getContext().getString(R.string.msg_compartir_titulo));
        sharingIntent.putExtra(Intent.EXTRA_TEXT, getContext().getString(R.string.msg_compartir_cuerpo, MarketUtils.getUrlWebLink()));
        getContext().startActivity(sharingIntent);
    }

    public void puntuar() {
        // This event has only a category and an action; share and social events also pass a label.
        AnalitycsManager.getIntance().sendEvent("Promocion", "Rate");
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(MarketUtils.getUrlWebLink()));
        getContext().startActivity(i);
    }

    @Override
    public void onClick(View v) {
        // Clicks from any view other than these six ids are ignored.
        if (v.getId() == R.id.compartirBtn) {
            compartir();
        } else if (v.getId() == R.id.puntuarBtn) {
            puntuar();
        } else if (v.getId() == R.id.facebookBtn) {
            startSocialActivity("https://www.facebook.com/examplestudio/", "Facebook");
        } else if (v.getId() == R.id.googleBtn) {
            startSocialActivity("https://plus.google.com/+Examplestudio", "Google+");
        } else if (v.getId() == R.id.twitterBtn) {
            startSocialActivity("https://twitter.com/ExampleStudio/", "Twitter");
        } else if (v.getId() == R.id.webBtn) {
            startSocialActivity("http://www.examplestudio.example", "Web");
        }
    }
}
