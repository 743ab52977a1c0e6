/*
 * Supplies ten room tiles to GridRoom using the same tile layout and digit images as the level
 * grid. Position p is labeled as room p+1. Its background is islands when p is 0 or the
 * "cmp_room"+p flag is true, and islands_locked otherwise.
 */
package com.mivevan.treasurehunt;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

class ImageAdapterRoom extends BaseAdapter {
	private final GridRoom  context;
	/**
	 * Entry i is the image for digit i.
	 */
	Integer[] mThumbIds = { R.drawable.a0, R.drawable.a1, R.drawable.a2,
			R.drawable.a3, R.drawable.a4, R.drawable.a5, R.drawable.a6,
			R.drawable.a7, R.drawable.a8, R.drawable.a9, };
	public static String PREFS_NAME;
	ImageView imageView;
	int size;
	public ImageAdapterRoom(GridRoom context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		// Ten positions, labeled 1 to 10. Only position 9 reaches the two-digit branch.
		return 10;
	}

	@Override
	public Object getItem(int arg0) {
		
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	
		View v=null;
		try {
			if(convertView==null){
				LayoutInflater inflater=context.getLayoutInflater();
				v=inflater.inflate(R.layout.button,null);
				
			}	else {
				v=convertView;
			}
			
			SharedPreferences sp;
			boolean t;
			sp = context.getSharedPreferences(TreasureHuntMenuActivity.PREFERENCE, Context.MODE_PRIVATE);
			
			ImageView imageView = (ImageView)v.findViewById(R.id.button);
			ImageView n1=(ImageView)v.findViewById(R.id.n1);
			ImageView n2=(ImageView)v.findViewById(R.id.n2);
			ImageView n = (ImageView)v.findViewById(R.id.n);
				
			// Positions 0 to 8 show one digit in view n. For example, position 2 shows
			// mThumbIds[3].
			if(position<9) {
				if(position==0){
					
							n.setImageResource(mThumbIds[position+1]);
							n.setVisibility(View.VISIBLE);
							n1.setVisibility(View.INVISIBLE);
							n2.setVisibility(View.GONE);
							imageView.setBackgroundResource(R.drawable.islands);
						
				}
				else {
				
					// Position 4 reads "cmp_room4". A missing key gives the locked background with
					// the digit hidden.
					t = sp.getBoolean("cmp_room"+position, false);	
					if(t) {
						n.setImageResource(mThumbIds[position+1]);
						n.setVisibility(View.VISIBLE);
						n1.setVisibility(View.INVISIBLE);
						n2.setVisibility(View.GONE);
						imageView.setBackgroundResource(R.drawable.islands);
					}
					else {
						n.setImageResource(mThumbIds[position+1]);
						n.setVisibility(View.INVISIBLE);
						n1.setVisibility(View.INVISIBLE);
						n2.setVisibility(View.GONE);
						imageView.setBackgroundResource(R.drawable.islands_locked);
					}
				}
			}	
					else
			{
				// two-digit room numbers are shown with one image per digit
				String num = (position+1)+"";
					// Position 9 gives "10", so n1 shows mThumbIds[1] and n2 shows mThumbIds[0].
					int num1=Integer.parseInt(num.substring(0, 1));
					int num2=Integer.parseInt(num.substring(1, 2));
					t = sp.getBoolean("cmp_room"+position, false);	
					if(t) {
						n1.setVisibility(View.VISIBLE);
						n2.setVisibility(View.VISIBLE);
						n.setVisibility(View.INVISIBLE);
						n.setImageResource(R.drawable.p_1);
						n1.setImageResource(mThumbIds[num1]);
						n2.setImageResource(mThumbIds[num2]);
						imageView.setBackgroundResource(R.drawable.islands);
					}
					else{
						n1.setVisibility(View.INVISIBLE);
						n2.setVisibility(View.INVISIBLE);
						n.setVisibility(View.INVISIBLE);
						n.setImageResource(R.drawable.p_1);
						n1.setImageResource(mThumbIds[num1]);
						n2.setImageResource(mThumbIds[num2]);
						imageView.setBackgroundResource(R.drawable.islands_locked);
						
					}
			}
		} catch (Exception e) {
			// The error is only logged, so the tile is returned as inflated or as last drawn.
			Log.v("Exception","Exception");
		}
		
		return v;	
	}
}
