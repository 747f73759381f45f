/*
 * Binds one language row. It shows the locale's display name and flag, adds a check mark when that
 * locale is the chosen one, and lays the row out in the locale's writing direction. It also
 * attaches a click listener that reports that language.
 */
package yoga.face.fitness.activities.language;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.core.language.LanguageItem;
import app.core.language.LanguageSelectionListener;
import app.image.glide.GlideViewUtils;

import yoga.face.fitness.R;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    private final ImageView flagImageView;
    private final ImageView selectionImageView;
    private final TextView titleLabel;

    public final void bind(LanguageItem.Language language, LanguageSelectionListener actionInterface) {
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(actionInterface, "actionInterface");
        TextView titleLabel = this.titleLabel;
        Intrinsics.checkNotNullExpressionValue(titleLabel, "titleLabel");
        titleLabel.setText(language.getLocale().getDisplayName());
        // Glide loads the flag resource named by the locale into the image view, using a request
        // manager obtained for that view.
        GlideViewUtils.getRequestManager(this.flagImageView).asDrawable().load(language.getLocale().getFlagResId()).into(this.flagImageView);
        if (language.isSelected()) {
            this.selectionImageView.setImageResource(R.drawable.ic_check);
        } else {
            // Resource id 0 removes the check mark. Holders are reused, so one may still show a
            // mark from an earlier row.
            this.selectionImageView.setImageResource(0);
        }

        View itemView = this.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        boolean rightToLeft = language.getLocale().getRightToLeft();
        // 1 = right-to-left, 0 = left-to-right
        byte layoutDirection;
        if (rightToLeft) {
            layoutDirection = 1;
        } else {
            layoutDirection = 0;
        }

        // The direction is set on every bind because a reused holder may last have shown a locale
        // with the other direction.
        itemView.setLayoutDirection(layoutDirection);
        // A new listener replaces the previous one on every bind, so a recycled row reports the
        // language it shows now.
        this.itemView.setOnClickListener((View.OnClickListener)(new ItemClickListener(actionInterface, language)));
    }

    public LanguageViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        // Child views are looked up once here and reused across binds.
        this.flagImageView = (ImageView) itemView.findViewById(R.id.flag);
        this.selectionImageView = (ImageView) itemView.findViewById(R.id.selection);
        this.titleLabel = (TextView) itemView.findViewById(R.id.titleLabel);
    }
}
