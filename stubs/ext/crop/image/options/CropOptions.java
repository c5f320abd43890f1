package ext.crop.image.options;

import android.os.Parcel;
import android.os.Parcelable;

import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * Stand-in for the cropper's options: guidelines, the aspect ratio and whether it is fixed, and
 * auto zoom, handed to the crop screen in a parcel.
 */
public class CropOptions implements Parcelable {

    public CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON;
    public int aspectRatioX = 1;
    public int aspectRatioY = 1;
    public boolean fixAspectRatio;
    public boolean autoZoomEnabled = true;

    public CropOptions() {
    }

    private CropOptions(Parcel in) {
        guidelines = CropImageView.Guidelines.values()[in.readInt()];
        aspectRatioX = in.readInt();
        aspectRatioY = in.readInt();
        fixAspectRatio = in.readInt() == 1;
        autoZoomEnabled = in.readInt() == 1;
    }

    /** Throws when the aspect ratio is not positive. */
    public void validate() {
        if (aspectRatioX <= 0 || aspectRatioY <= 0) {
            throw new IllegalArgumentException("The aspect ratio must be greater than 0.");
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This stub parcels just these five settings, in this order, which the private constructor
        // reads back; the cropper library's real options carry many more settings.
        dest.writeInt(guidelines.ordinal());
        dest.writeInt(aspectRatioX);
        dest.writeInt(aspectRatioY);
        dest.writeInt(fixAspectRatio ? 1 : 0);
        dest.writeInt(autoZoomEnabled ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CropOptions> CREATOR = new Creator<CropOptions>() {
        @Override
        public CropOptions createFromParcel(Parcel in) {
            return new CropOptions(in);
        }

        @Override
        public CropOptions[] newArray(int size) {
            return new CropOptions[size];
        }
    };
}
