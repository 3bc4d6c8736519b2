/*
 * A vertical LinearLayoutManager for the certification details list whose default child params
 * fill the parent's width.
 */
package modulebase.ui.activity;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class CertificationDetailsLayoutManager extends LinearLayoutManager {

    final CertificationDetailsActivity activity;

    CertificationDetailsLayoutManager(CertificationDetailsActivity certificationDetailsActivity, Context context) {
        super(context);
        this.activity = certificationDetailsActivity;
    }

    /**
     * Applies to children added without their own params, so rows span the full width instead of
     * wrapping their content.
     */
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

}
