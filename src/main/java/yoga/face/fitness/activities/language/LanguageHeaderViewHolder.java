/*
 * Holds the list's header row. The label view is found once when the holder is created, and each
 * bind sets it to the locale header string.
 */
package yoga.face.fitness.activities.language;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import yoga.face.fitness.R;

public final class LanguageHeaderViewHolder extends RecyclerView.ViewHolder {
    private final TextView headerLabel;

    public final void bind() {
        TextView headerLabel = this.headerLabel;
        Intrinsics.checkNotNullExpressionValue(headerLabel, "headerLabel");
        View itemView = this.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        // The string is read through the item view's context, so it comes from that view's current
        // resources.
        headerLabel.setText(itemView.getContext().getString(R.string.locale_header));
    }

    public LanguageHeaderViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        this.headerLabel = (TextView) itemView.findViewById(R.id.label);
    }
}
