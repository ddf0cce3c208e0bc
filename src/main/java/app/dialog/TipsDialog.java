package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratia.tanjuhui.R;
import com.cyratia.utilsbox.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 标题 + 多行说明的提示框(如步数规则)
 */
public class TipsDialog {

    public Dialog dialog;
    private String title = "";
    private List<String> content = new ArrayList<>();

    public TipsDialog(Context context) {
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_c_travel_tips);
        dialog.findViewById(R.id.confirm).setOnClickListener(view -> dialog.dismiss());
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getContent() {
        return content;
    }

    public void setContent(List<String> content) {
        this.content = content;
    }

    public void show() {
        ((TextView) dialog.findViewById(R.id.title)).setText(title);
        LinearLayout lines = dialog.findViewById(R.id.content);
        lines.removeAllViews();
        for (String line : content) {
            TextView item = (TextView) LayoutInflater.from(dialog.getContext()).inflate(R.layout.item_dialog_text, lines, false);
            item.setText(line);
            lines.addView(item);
        }
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams windowParams = dialog.getWindow().getAttributes();
        windowParams.width = (int) (Utils.Companion.getScreenWidth(dialog.getContext()) * 0.8);
        dialog.getWindow().setAttributes(windowParams);
    }
}
