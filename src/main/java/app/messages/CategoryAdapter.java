/*
 * Binds the category grid: each row shows a title from items and the number of strings in the
 * matching string-array resource, and its card gets an AdGatedClickListener for that position.
 * AdGatedClickListener and FullscreenAdCallback read and write the public fields context,
 * categoryArrays, interstitialAd and adRequested, so the adapter serves as their shared state.
 */
package app.messages;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.pririvex.casesfb.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>{
        public LayoutInflater inflater;
public Context context;
public ArrayList<CategoryItem> items;
 /**
  * Row i's count and launch both use the i-th entry. The items list must therefore follow this
  * order and hold at most these 16 categories, or categoryArrays[position] throws.
  */
 public int[] categoryArrays = new int[]{R.array.LoveLove, R.array.romantic,R.array.WhatsappNews, R.array.IslamicMessages, R.array.Mo
,R.array.FB, R.array.men,R.array.Praise, R.array.Amal, R.array.LoveAid
,R.array.Mofeda,R.array.whatsapp, R.array.motanw, R.array.goodmorning
, R.array.Mathura,R.array.Nostalgia};
    public u3.a_2 interstitialAd;
    public boolean adRequested = false;
public CategoryAdapter(Context context, ArrayList<CategoryItem> items, u3.a_2 interstitialAd, l3.e_2 adRequests){
 this.items= items;
 this.context=context;
    this.inflater = LayoutInflater.from(context);
    this.interstitialAd = interstitialAd;

   }
 @Override
    public int getItemCount(){
return items.size();
 }

 @Override
    public void onBindViewHolder(CategoryViewHolder holder, final int position) {
        holder.nameView.setText(items.get(position).title);
         // The count is the length of the resource array, e.g. an array of 25 strings shows "25".
         // It is loaded again on every bind.
         ArrayList<List<String>> l = new ArrayList<List<String>>();
         l.add((Arrays.asList(context.getResources().getStringArray(categoryArrays[position]))));
holder.countView.setText(l.get(0).size()+"");

holder.cardView.setOnClickListener(new AdGatedClickListener(this, position));

    }
 @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
     View view=inflater.inflate(R.layout.onepage_layout,parent,false);
     return new CategoryViewHolder(view);
 }
    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView, countView;
        public CardView cardView;
        public CategoryViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.textname);
            countView = itemView.findViewById(R.id.text_card_main_number);
            cardView=itemView.findViewById(R.id.containerr);
        }
    }
}
