/*
 * Click listener that opens a fixed URI with an ACTION_VIEW intent, started from the clicked
 * view's context.
 */
package melneren.companyuser.mobileapp.event;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class OnClickWithUri implements View.OnClickListener {
    Uri uri;

    public OnClickWithUri(String uri) {
        this.uri = Uri.parse(uri);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        v.getContext().startActivity(intent);
    }


}
