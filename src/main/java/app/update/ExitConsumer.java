package app.update;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Timer callback that finishes the update popup's activity and its affinity tasks, then ends the
 * process.
 */
public class ExitConsumer implements Consumer<Long> {
    public final UpdatePopup popup;



    public ExitConsumer(UpdatePopup popup) {
        this.popup=popup;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        popup.activity2.finish();
        popup.activity2.finishAffinity();
        System.exit(0);
    }
}
