/*
 * Holds direct references to the views of the fragment_home layout so screen code reaches them
 * without lookups. The abstract class takes every view as a constructor argument and stores it in
 * a final field; the subclass that inflate creates supplies them after inflating the layout.
 * ButtonClickListener reads the four collapsible sections and their arrows from here by index.
 * CommonUtils' miseGradeUiUpdate gets an instance by climbing from a grade TextView to the view
 * tagged R.id.dataBinding. The root ConstraintLayout is exposed under two names, rootLayout and
 * layoutBackground.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdView;
import com.seltelix.airmise.R;

/**
 * Base of the main screen binding (fragment_home): one field per view, in the order
 * MainActivityBinding passes them.
 */
public abstract class HomeFragmentBinding extends ViewDataBinding {
    public final ImageView searchButton;
    public final LinearLayout airGradeContent;
    public final ImageView imageAir;
    /**
     * bottomAdView and midAdView are two separate AdView instances; loading or pausing one does
     * nothing to the other.
     */
    public final AdView bottomAdView;
    /**
     * Both rootLayout and layoutBackground are assigned this one argument, so a background set
     * through either name shows on the same view.
     */
    public final ConstraintLayout rootLayout;
    // the same root view; HomeFragment paints the background through this name
    public final ConstraintLayout layoutBackground;
    /**
     * Seven pollutant image views, Co, Khai, No2, O3, Pm10, Pm25 and So2, each paired by name with
     * a Name, Value and Grade text view further down.
     */
    public final ImageView imageCo;
    public final ImageView imageKhai;
    public final ImageView imageNo2;
    public final ImageView imageO3;
    public final ImageView imagePm10;
    public final ImageView imagePm25;
    public final ImageView imageSo2;
    public final ImageView infomationIcon;
    /**
     * Six forecast image views, matching in number the imageUrl1 to imageUrl6 fields of a
     * MinuDustFrcstDspth forecast item.
     */
    public final ImageView forecastImage1;
    public final ImageView forecastImage2;
    public final ImageView forecastImage3;
    public final ImageView forecastImage4;
    public final ImageView forecastImage5;
    public final ImageView forecastImage6;
    public final TextView license;
    public final LinearLayout ll1;
    public final LinearLayout llAdMid;
    /**
     * Section index 3 in ButtonClickListener, paired with fourthArrow; a click switches its
     * visibility between VISIBLE and GONE.
     */
    public final LinearLayout imageContent;
    public final LinearLayout llYeboImage;
    /**
     * Section index 1 in ButtonClickListener, paired with secondArrow.
     */
    public final LinearLayout pm10ForecastContent;
    /**
     * Section index 2 in ButtonClickListener, paired with thirdArrow.
     */
    public final LinearLayout pm25ForecastContent;
    /**
     * ButtonClickListener sets an arrow's rotation to 0 when its section opens and to 180 when it
     * closes; firstArrow through fourthArrow map to indices 0 to 3.
     */
    public final ImageView firstArrow;
    /**
     * The section buttons are TextViews, so any click handling comes only from a listener attached
     * to them.
     */
    public final TextView firstButton;
    /**
     * Section index 0 in ButtonClickListener, paired with firstArrow. Because the listener opens a
     * section whenever it is not VISIBLE, an INVISIBLE section also opens on the first click.
     */
    public final LinearLayout mainInfoContent;
    public final NestedScrollView mainScrollView;
    public final AdView midAdView;
    /**
     * Six RecyclerViews cover today, tomorrow and the day after, each once for the Pm25 list and
     * once for the other list. Each needs an adapter and a layout manager set on it before it
     * shows rows.
     */
    public final RecyclerView recyclerAfterTomorrowPm25Yebo;
    public final RecyclerView recyclerAfterTomorrowYebo;
    public final RecyclerView recyclerTodayPm25Yebo;
    public final RecyclerView recyclerTodayYebo;
    public final RecyclerView recyclerTomorrowPm25Yebo;
    public final RecyclerView recyclerTomorrowYebo;
    public final ImageView navigateButton;
    /**
     * Pull-to-refresh container; its spinner keeps turning until setRefreshing(false) is called on
     * it.
     */
    public final SwipeRefreshLayout swipeContainer;
    public final SwitchCompat gradeSwitch;
    public final TextView textAddress;
    public final TextView textAir;
    /**
     * The grade labels come as a four-label set (fourGrade1 to fourGrade4) and an eight-label set
     * (eightGrade1 to eightGrade8). Fields and parameters list them out of numeric order, so match
     * them by name, never by position.
     */
    public final TextView fourGrade3;
    public final TextView eightGrade5;
    public final TextView eightGrade6;
    public final TextView eightGrade1;
    public final TextView fourGrade1;
    public final TextView eightGrade2;
    public final TextView eightGrade3;
    public final TextView fourGrade2;
    public final TextView eightGrade4;
    public final TextView eightGrade8;
    public final TextView fourGrade4;
    public final TextView eightGrade7;
    /**
     * The Grade, Name and Value text views of the seven pollutants, twenty-one in all; Khai and
     * the others follow the same naming, so a new pollutant needs all three plus an image view.
     */
    public final TextView textCoGrade;
    public final TextView textCoName;
    public final TextView textCoValue;
    public final TextView textDateTime;
    public final TextView textKhaiGrade;
    public final TextView textKhaiName;
    public final TextView textKhaiValue;
    public final TextView textMangName;
    public final TextView textNo2Grade;
    public final TextView textNo2Name;
    public final TextView textNo2Value;
    public final TextView textO3Grade;
    public final TextView textO3Name;
    public final TextView textO3Value;
    public final TextView textPm10Grade;
    public final TextView textPm10Name;
    public final TextView textPm10Value;
    public final TextView textPm25Grade;
    public final TextView textPm25Name;
    public final TextView textPm25Value;
    public final TextView textSo2Grade;
    public final TextView textSo2Name;
    public final TextView textSo2Value;
    public final TextView textStationName;
    public final TextView textWho;
    /**
     * Title text views exist only for the day-after rows; today and tomorrow have no such fields
     * here.
     */
    public final TextView tvAfterTomarrowPm25Yebo;
    public final TextView tvAfterTomarrowYebo;
    public final LinearLayout whoGradeContent;
    public final ImageView fourthArrow;
    /**
     * The buttons and arrows arrive in the order first, fourth, second, third. ButtonClickListener
     * builds its own lists in first-to-fourth order, so the parameter order does not change which
     * index a view gets.
     */
    public final TextView fourthButton;
    public final ImageView secondArrow;
    public final TextView secondButton;
    public final ImageView thirdArrow;
    public final TextView thirdButton;

    /**
     * Every argument is stored in the field of the same name. The caller must pass views in
     * exactly this order: many neighbouring parameters share a type, so a swap still compiles but
     * binds the wrong view. localFieldCount is passed straight to ViewDataBinding.
     */
    public HomeFragmentBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView searchButton
            , LinearLayout airGradeContent
            , ImageView imageAir
            , AdView bottomAdView
            , ConstraintLayout rootLayout
            , ImageView imageCo
            , ImageView imageKhai
            , ImageView imageNo2
            , ImageView imageO3
            , ImageView imagePm10
            , ImageView imagePm25
            , ImageView imageSo2
            , ImageView infomationIcon
            , ImageView forecastImage1
            , ImageView forecastImage2
            , ImageView forecastImage3
            , ImageView forecastImage4
            , ImageView forecastImage5
            , ImageView forecastImage6
            , TextView license
            , LinearLayout ll1
            , LinearLayout llAdMid
            , LinearLayout imageContent
            , LinearLayout llYeboImage
            , LinearLayout pm10ForecastContent
            , LinearLayout pm25ForecastContent
            , ImageView firstArrow
            , TextView firstButton
            , LinearLayout mainInfoContent
            , NestedScrollView mainScrollView
            , AdView midAdView
            , RecyclerView recyclerAfterTomorrowPm25Yebo
            , RecyclerView recyclerAfterTomorrowYebo
            , RecyclerView recyclerTodayPm25Yebo
            , RecyclerView recyclerTodayYebo
            , RecyclerView recyclerTomorrowPm25Yebo
            , RecyclerView recyclerTomorrowYebo
            , ImageView navigateButton
            , SwipeRefreshLayout swipeContainer
            , SwitchCompat gradeSwitch
            , TextView textAddress
            , TextView textAir
            , TextView fourGrade3
            , TextView eightGrade5
            , TextView eightGrade6
            , TextView eightGrade1
            , TextView fourGrade1
            , TextView eightGrade2
            , TextView eightGrade3
            , TextView fourGrade2
            , TextView eightGrade4
            , TextView eightGrade8
            , TextView fourGrade4
            , TextView eightGrade7
            , TextView textCoGrade
            , TextView textCoName
            , TextView textCoValue
            , TextView textDateTime
            , TextView textKhaiGrade
            , TextView textKhaiName
            , TextView textKhaiValue
            , TextView textMangName
            , TextView textNo2Grade
            , TextView textNo2Name
            , TextView textNo2Value
            , TextView textO3Grade
            , TextView textO3Name
            , TextView textO3Value
            , TextView textPm10Grade
            , TextView textPm10Name
            , TextView textPm10Value
            , TextView textPm25Grade
            , TextView textPm25Name
            , TextView textPm25Value
            , TextView textSo2Grade
            , TextView textSo2Name
            , TextView textSo2Value
            , TextView textStationName
            , TextView textWho
            , TextView tvAfterTomarrowPm25Yebo
            , TextView tvAfterTomarrowYebo
            , LinearLayout whoGradeContent
            , ImageView fourthArrow
            , TextView fourthButton
            , ImageView secondArrow
            , TextView secondButton
            , ImageView thirdArrow
            , TextView thirdButton
            ) {
        // Java requires the super call first; ViewDataBinding keeps root, which getRoot() later
        // returns.
        super(bindingComponent, root, localFieldCount);
        this.searchButton = searchButton;
        this.airGradeContent = airGradeContent;
        this.imageAir = imageAir;
        this.bottomAdView = bottomAdView;
        this.rootLayout = rootLayout;
        // No separate view is passed for layoutBackground, so it and rootLayout can never differ.
        this.layoutBackground = rootLayout;
        this.imageCo = imageCo;
        this.imageKhai = imageKhai;
        this.imageNo2 = imageNo2;
        this.imageO3 = imageO3;
        this.imagePm10 = imagePm10;
        this.imagePm25 = imagePm25;
        this.imageSo2 = imageSo2;
        this.infomationIcon = infomationIcon;
        this.forecastImage1 = forecastImage1;
        this.forecastImage2 = forecastImage2;
        this.forecastImage3 = forecastImage3;
        this.forecastImage4 = forecastImage4;
        this.forecastImage5 = forecastImage5;
        this.forecastImage6 = forecastImage6;
        this.license = license;
        this.ll1 = ll1;
        this.llAdMid = llAdMid;
        this.imageContent = imageContent;
        this.llYeboImage = llYeboImage;
        this.pm10ForecastContent = pm10ForecastContent;
        this.pm25ForecastContent = pm25ForecastContent;
        this.firstArrow = firstArrow;
        this.firstButton = firstButton;
        this.mainInfoContent = mainInfoContent;
        this.mainScrollView = mainScrollView;
        this.midAdView = midAdView;
        this.recyclerAfterTomorrowPm25Yebo = recyclerAfterTomorrowPm25Yebo;
        this.recyclerAfterTomorrowYebo = recyclerAfterTomorrowYebo;
        this.recyclerTodayPm25Yebo = recyclerTodayPm25Yebo;
        this.recyclerTodayYebo = recyclerTodayYebo;
        this.recyclerTomorrowPm25Yebo = recyclerTomorrowPm25Yebo;
        this.recyclerTomorrowYebo = recyclerTomorrowYebo;
        this.navigateButton = navigateButton;
        this.swipeContainer = swipeContainer;
        this.gradeSwitch = gradeSwitch;
        this.textAddress = textAddress;
        this.textAir = textAir;
        // Assignments follow parameter order rather than label number; for example, fourGrade3 is
        // stored before fourGrade1.
        this.fourGrade3 = fourGrade3;
        this.eightGrade5 = eightGrade5;
        this.eightGrade6 = eightGrade6;
        this.eightGrade1 = eightGrade1;
        this.fourGrade1 = fourGrade1;
        this.eightGrade2 = eightGrade2;
        this.eightGrade3 = eightGrade3;
        this.fourGrade2 = fourGrade2;
        this.eightGrade4 = eightGrade4;
        this.eightGrade8 = eightGrade8;
        this.fourGrade4 = fourGrade4;
        this.eightGrade7 = eightGrade7;
        this.textCoGrade = textCoGrade;
        this.textCoName = textCoName;
        this.textCoValue = textCoValue;
        this.textDateTime = textDateTime;
        this.textKhaiGrade = textKhaiGrade;
        this.textKhaiName = textKhaiName;
        this.textKhaiValue = textKhaiValue;
        this.textMangName = textMangName;
        this.textNo2Grade = textNo2Grade;
        this.textNo2Name = textNo2Name;
        this.textNo2Value = textNo2Value;
        this.textO3Grade = textO3Grade;
        this.textO3Name = textO3Name;
        this.textO3Value = textO3Value;
        this.textPm10Grade = textPm10Grade;
        this.textPm10Name = textPm10Name;
        this.textPm10Value = textPm10Value;
        this.textPm25Grade = textPm25Grade;
        this.textPm25Name = textPm25Name;
        this.textPm25Value = textPm25Value;
        this.textSo2Grade = textSo2Grade;
        this.textSo2Name = textSo2Name;
        this.textSo2Value = textSo2Value;
        this.textStationName = textStationName;
        this.textWho = textWho;
        this.tvAfterTomarrowPm25Yebo = tvAfterTomarrowPm25Yebo;
        this.tvAfterTomarrowYebo = tvAfterTomarrowYebo;
        this.whoGradeContent = whoGradeContent;
        this.fourthArrow = fourthArrow;
        this.fourthButton = fourthButton;
        this.secondArrow = secondArrow;
        this.secondButton = secondButton;
        this.thirdArrow = thirdArrow;
        this.thirdButton = thirdButton;
    }

    /**
     * Inflates fragment_home with a null parent and attachToRoot false. The layout_ attributes on
     * the root are therefore dropped, and the root has no layout params until it is added to a
     * container.
     */
    public static HomeFragmentBinding inflate(LayoutInflater inflater) {
        // The returned object is a MainActivityBinding built over that root with a null binding
        // component.
        return new MainActivityBinding(null, inflater.inflate(R.layout.fragment_home, null, false));
    }
}
