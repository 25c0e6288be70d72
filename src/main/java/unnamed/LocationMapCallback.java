package unnamed;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.lansavio.mobile.memberdirectory.memberdetail.MemberDetailFragment;

/**
 * Sets up a member's location map once it is ready: a marker on the member's coordinates, the
 * camera zoomed to 16 and centred there, gestures off, and a tap or long press on the map asking
 * for directions to the address.
 */
public final class LocationMapCallback implements OnMapReadyCallback {
    public final double latitude;
    public final double longitude;
    public final MemberDetailFragment fragment;
    public final String address;
    public final long groupId;

    public LocationMapCallback(double latitude, double longitude, MemberDetailFragment fragment, String address, long groupId) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.fragment = fragment;
        this.address = address;
        this.groupId = groupId;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        LatLng latLng = new LatLng(latitude, longitude);
        googleMap.addMarker(new MarkerOptions().position(latLng));
        // The camera moves twice: first to zoom 16, then onto the member's coordinates.
        googleMap.moveCamera(CameraUpdateFactory.zoomTo(16.0F));
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        googleMap.getUiSettings().setAllGesturesEnabled(false);
        googleMap.setOnMapClickListener(point -> fragment.getDirectionsToMember(address, groupId));
        googleMap.setOnMapLongClickListener(point -> fragment.getDirectionsToMember(address, groupId));
    }
}
