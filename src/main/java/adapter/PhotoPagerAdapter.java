/*
 * Pages a list of PhotoView instances using the generic view-list pager behaviour.
 */
package adapter;

import com.valrira.physicalsc.view.PhotoView;

import java.util.List;

public class PhotoPagerAdapter extends ViewListPagerAdapter<PhotoView> {

    public PhotoPagerAdapter(List<PhotoView> views) {
        super(views);
    }
}
