/*
 * Fills each row of a list of UserDocVO entries with a doctor's avatar, name and resume text.
 * createView inflates the row layout only when no recycled view is offered. It caches the child
 * views in a holder stored as the view's tag. Every field is rebound on each call, so a reused row
 * never keeps another row's data.
 */
package app.adapter.organization;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import lorletor.net.res.organiztion.UserDocVO;

import app.image.ImageLoader2;
import app.util.GenderUtil;

import com.lorleren.pat.R;

import app.ui.adapter.SimpleListAdapter;

public class OrganizationDetailsAdapter extends SimpleListAdapter<UserDocVO> {
    private Context context;
    public OrganizationDetailsAdapter(Context context){
        this.context=context;
    }

    @Override
    protected View createView(int position, View convertView, ViewGroup parent) {
        OrganizationDetailsViewHolder vh = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.mservice_item_organization_details, parent, false);
            vh = new OrganizationDetailsViewHolder(convertView);
            convertView.setTag(vh);
        } else
            vh = (OrganizationDetailsViewHolder) convertView.getTag();

        UserDocVO res = items.get(position);
        // The avatar address is loaded together with a default head image resource that GenderUtil
        // picks from the doctor's gender.
        ImageLoader2.loadAvatar(parent.getContext(), res.getDocAvatar(), GenderUtil.getDocHeadRes(res.getDocGender()), vh.avatarView);
        vh.nameText.setText(res.getDocName());
        vh.contentText.setText(res.getDocResume());
        // A new PositionClickListener is attached on every bind because a recycled view may now
        // stand for a different position.
        convertView.setOnClickListener(new PositionClickListener(position));
        Log.e("Linfo", "createView: " +position );
        return convertView;
    }

    /**
     * Keeps the three child views so findViewById runs once per inflated row instead of on every
     * bind.
     */
    class OrganizationDetailsViewHolder {
        ImageView avatarView;
        TextView nameText;
        TextView contentText;

        public OrganizationDetailsViewHolder(View convertView) {
            avatarView = (ImageView) convertView.findViewById(R.id.avatar_iv);
            nameText = (TextView) convertView.findViewById(R.id.name_tv);
            contentText = (TextView) convertView.findViewById(R.id.content_tv);
        }
    }
}
