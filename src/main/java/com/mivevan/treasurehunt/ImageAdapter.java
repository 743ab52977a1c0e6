/*
 * Supplies 60 level tiles to Grid. Position p is labeled as level p+1 using digit images, with an
 * open or locked background chosen from saved completion flags. Each getView reads "index" and the
 * "cmp_level" keys from the shared preferences and sets every number view's visibility, so a
 * recycled tile never keeps its previous state.
 */
package com.mivevan.treasurehunt;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class ImageAdapter extends BaseAdapter {

	private final Grid context;
	/**
	 * Entry i is the image for digit i. It is used for single-digit labels and for each digit of
	 * two-digit labels.
	 */
	Integer[] mThumbIds = { R.drawable.a0, R.drawable.a1, R.drawable.a2,
			R.drawable.a3, R.drawable.a4, R.drawable.a5, R.drawable.a6,
			R.drawable.a7, R.drawable.a8, R.drawable.a9, };
	public static String PREFS_NAME;
	private static final int x = 0;
	ImageView imageView;
	TreasureHuntGameState game;
	int size;
	private int numbers;
	int room;
	public ImageAdapter( Grid context) {
		this.context = context;
		
	}


	@Override
	public int getCount() {
		
		// Fixed at 60 positions, labeled 1 to 60.
		return 60;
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

		View v = null;

		try {
			// A recycled view is reused as is. The branches below overwrite every image and
			// visibility on it.
			if (convertView == null) {
				LayoutInflater inflater = context.getLayoutInflater();
				v = inflater.inflate(R.layout.button, null);
			} else {
				v = convertView;
			}

			SharedPreferences sp;
			boolean t=false;
			sp = context.getSharedPreferences(TreasureHuntMenuActivity.PREFERENCE, Context.MODE_PRIVATE);
			
			ImageView imageView = (ImageView)v.findViewById(R.id.button);
			ImageView n1=(ImageView)v.findViewById(R.id.n1);
			ImageView n2=(ImageView)v.findViewById(R.id.n2);
			ImageView n = (ImageView)v.findViewById(R.id.n);
				
			// Positions 0 to 8 have one-digit labels 1 to 9, drawn in the single view n. For
			// example, position 3 shows mThumbIds[4].
			if(position<9) {
				if(position==0){
				
					n.setImageResource(mThumbIds[position+1]);
					n.setVisibility(View.VISIBLE);
					n1.setVisibility(View.INVISIBLE);
					n2.setVisibility(View.GONE);
					imageView.setBackgroundResource(R.drawable.level);
				}
				else {
					// The room number is kept in the field, and the two-digit branch below also
					// builds its key from it.
					room = sp.getInt("index", 0);
					t = sp.getBoolean("cmp_level"+room+position, false);	
					if(t) {
						n.setImageResource(mThumbIds[position+1]);
						n.setVisibility(View.VISIBLE);
						n1.setVisibility(View.INVISIBLE);
						n2.setVisibility(View.GONE);
						imageView.setBackgroundResource(R.drawable.level);
					}
					else {
						// A locked tile still gets its digit image, but hidden, with the lock
						// background.
						n.setImageResource(mThumbIds[position+1]);
						n.setVisibility(View.INVISIBLE);
						n1.setVisibility(View.INVISIBLE);
						n2.setVisibility(View.GONE);
						imageView.setBackgroundResource(R.drawable.lock);
					}
				}
			}	
		else
			{
				// two-digit level numbers are shown with one image per digit
				String num = (position+1)+"";
				// Position 14 gives "15", so num1 is 1 and num2 is 5. The last position, 59, gives
				// "60", so num1 is 6 and num2 is 0.
				int num1=Integer.parseInt(num.substring(0, 1));
				int num2=Integer.parseInt(num.substring(1, 2));
				t = sp.getBoolean("cmp_level"+room+position, false);	
				if(t) {
					n1.setVisibility(View.VISIBLE);
					n2.setVisibility(View.VISIBLE);
					n.setVisibility(View.INVISIBLE);
					n.setImageResource(R.drawable.p_1);
					n1.setImageResource(mThumbIds[num1]);
					n2.setImageResource(mThumbIds[num2]);
					imageView.setBackgroundResource(R.drawable.level);
				}
				else{
					n1.setVisibility(View.INVISIBLE);
					n2.setVisibility(View.INVISIBLE);
					n.setVisibility(View.INVISIBLE);
					n.setImageResource(R.drawable.p_1);
					n1.setImageResource(mThumbIds[num1]);
					n2.setImageResource(mThumbIds[num2]);
					imageView.setBackgroundResource(R.drawable.lock);
					
				}
			}
		} catch (Exception e) {

		}

		return v;
	}

}
