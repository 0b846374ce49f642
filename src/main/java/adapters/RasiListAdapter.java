/*
 * Binds RasiData items to cards showing a Picasso-loaded image and the name. A tap serializes the
 * tapped item with Gson and starts RasiDescriptionActivity, so that screen receives a JSON copy
 * rather than the object. The holder is an inner class so its listener reaches the adapter's
 * activity and list.
 */
package adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.selraren.telugulivenews.R;
import com.selraren.telugulivenews.activities.RasiDescriptionActivity;
import com.selraren.telugulivenews.beans.RasiData;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * A card per rasi; a tap opens its description with the rasi as JSON in "DATA".
 */
public class RasiListAdapter extends RecyclerView.Adapter<RasiListAdapter.ViewHolder> {
    private final Activity activity;
    /**
     * The caller's list is kept, not copied, and must not be null because getItemCount reads its
     * size.
     */
    private final ArrayList<RasiData> rasiList;

    public RasiListAdapter(Activity activity, ArrayList<RasiData> rasiList) {
        this.activity = activity;
        this.rasiList = rasiList;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.rasiItemImage);
            name = view.findViewById(R.id.rasiItemName);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, RasiDescriptionActivity.class);
                    // The position is read at click time, so a recycled card sends the item it
                    // currently shows. The JSON keys follow RasiData's SerializedName names, and
                    // Gson leaves null fields out by default.
                    intent.putExtra("DATA", new Gson().toJson(rasiList.get(getLayoutPosition())));
                    activity.startActivity(intent);
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(activity.getLayoutInflater().inflate(R.layout.rasi_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RasiData rasi = rasiList.get(position);
        // image_placeholder shows until the image loads. into() replaces any earlier request on
        // this recycled ImageView.
        Picasso.get().load(rasi.getImage()).placeholder(R.drawable.image_placeholder).into(holder.image);
        holder.name.setText(rasi.getName());
    }

    @Override
    public int getItemCount() {
        return rasiList.size();
    }
}
