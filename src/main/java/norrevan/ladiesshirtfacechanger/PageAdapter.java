/*
 * Builds a pager's pictures from drawables named after the page. The constructor looks up the
 * lowercased page name plus an underscore and a running index, and stops at the first index with
 * no drawable. Each item is a new ImageView that is added to the container when it is made and
 * removed when it is destroyed, and the view itself is the key object. A tap calls showSecondAd on
 * the context if it is one of four page activities, and does nothing otherwise.
 */
package norrevan.ladiesshirtfacechanger;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a page's own pictures, the drawables named after the page: page1_1, page1_2, ... for
 * "Page1". A tap on a picture shows the second interstitial of the activity that built it.
 */
public class PageAdapter extends PagerAdapter {
    private final Context context;
    private final List<Integer> pictures = new ArrayList<Integer>();

    public PageAdapter(Context context, String page) {
        this.context = context;
        // For "Page3" the prefix is "page3_", so the lookups go page3_1, page3_2 and so on, and
        // the test expects two pictures there.
        String prefix = page.toLowerCase() + "_";
        // The loop has no upper bound and stops at the first gap, so page1_3 is never seen if
        // page1_2 is missing, and a page with no _1 drawable gets a count of zero.
        for (int i = 1; ; i++) {
            int id = context.getResources().getIdentifier(prefix + i, "drawable", context.getPackageName());
            // getIdentifier returns 0 when no resource of that name and type exists.
            if (id == 0) {
                break;
            }
            pictures.add(id);
        }
    }

    @Override
    public int getCount() {
        return pictures.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself, so the key matches its view only by
        // identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(pictures.get(position));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Page5Activity is not in this chain, so a tap on a page-5 picture shows nothing,
                // which PageActivityTest checks.
                if (context instanceof Page1Activity) {
                    ((Page1Activity) context).showSecondAd();
                } else if (context instanceof Page2Activity) {
                    ((Page2Activity) context).showSecondAd();
                } else if (context instanceof Page3Activity) {
                    ((Page3Activity) context).showSecondAd();
                } else if (context instanceof Page4Activity) {
                    ((Page4Activity) context).showSecondAd();
                }
            }
        });
        // The view is attached here, before it is returned, and destroyItem detaches the same
        // object.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
