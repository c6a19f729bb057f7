/*
 * Forwards each click to a shared Listener together with the integer source id given at
 * construction, so one handler can tell which view fired.
 */
package melneren.companyuser.mobileapp.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener{
    final Listener listener;
    final int sourceId;
    public OnClickListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        this.listener._internalCallbackOnClick(sourceId, callbackArg_0);
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
