/*
 * Pager adapter for the post composer, with five pages and one fragment type per position.
 * createFragment maps positions 0 to 4 onto post creator fragment classes. It builds each fragment
 * through the FragmentManager's FragmentFactory, passing the class's own loader and name, so any
 * factory installed on that manager takes part. getItemCount must stay equal to the number of
 * switch cases.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lansavio.mobile.posts.composer.announcement.AnnouncementPostCreatorFragment;
import com.lansavio.mobile.posts.composer.article.ArticlePostCreatorFragment;
import com.lansavio.mobile.posts.composer.forsale.ForSalePostCreatorFragment;
import com.lansavio.mobile.posts.composer.prayer.PrayerPostCreatorFragment;
import com.lansavio.mobile.posts.composer.regular.RegularPostCreatorFragment;

public final class PostCreatorPagerAdapter extends FragmentStateAdapter {
    public final FragmentManager fragmentManager;

    public PostCreatorPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.fragmentManager = fragmentManager;
    }

    @Override
    public Fragment createFragment(int position) {
        Object postClass;

        // The order is fixed: 0 regular, 1 prayer, 2 for sale, 3 announcement, 4 article.
        switch (position) {
            case 0:
                postClass = RegularPostCreatorFragment.class;
                break;
            case 1:
                postClass = PrayerPostCreatorFragment.class;
                break;
            case 2:
                postClass = ForSalePostCreatorFragment.class;
                break;
            case 3:
                postClass = AnnouncementPostCreatorFragment.class;
                break;
            case 4:
                postClass = ArticlePostCreatorFragment.class;
                break;
            // Any other position, such as 5 or -1, throws IndexOutOfBoundsException.
            default:
                throw new IndexOutOfBoundsException("Requested ViewPager position is out of bounds");
        }

        FragmentFactory loader = fragmentManager.getFragmentFactory();
        ClassLoader classLoader = ((Class) postClass).getClassLoader();
        // Throws if the class reports no loader, since instantiate needs one.
        Intrinsics.checkNotNull(classLoader);
        Fragment createdFragment = loader.instantiate(classLoader, ((Class) postClass).getName());

        Intrinsics.checkNotNullExpressionValue(createdFragment, "manager.fragmentFactory.\u2026Loader!!, postClass.name)");

        return createdFragment;
    }

    @Override
    public int getItemCount() {
        // Five pages, matching cases 0 to 4 in createFragment.
        return 5;
    }
}
