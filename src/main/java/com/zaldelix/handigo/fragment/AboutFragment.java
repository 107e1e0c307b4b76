/*
 * Builds the About screen: a toolbar with a back arrow, a version line, a detail text, a call
 * button and a group of tappable links, all tinted with the primary color read from HandigoPrefs.
 * onCreateView inflates about_fragment, and initViews then configures the views in a fixed order:
 * theme colors, call-button visibility, texts, and link styling last. Which link texts appear is
 * chosen by comparing one fixed package-name literal with the package names of AppPackage
 * constants, so for a given build the same branch of each chain runs every time. If the layout
 * holds a view named about_linear_layout, its links come from the layout and are only styled;
 * otherwise the links are written in code per constant. A tap on the call button reaches onClick,
 * which dials through the inherited dialPhone.
 */
package com.zaldelix.handigo.fragment;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.handigo.lavela.R;
import com.zaldelix.handigo.utils.AppPackage;
import com.zaldelix.handigo.utils.ChatCallFragment;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;
import com.zaldelix.handigo.utils.LoginMode;

/**
 * The fragment is its own click listener, so the call button and onClick share this one instance.
 * It keeps no fields; everything shown is rebuilt from resources and preferences whenever
 * initViews runs.
 */
public class AboutFragment extends ChatCallFragment implements View.OnClickListener {

    /**
     * Turns the toolbar's navigation icon into a back control that delegates to the host activity.
     * That way the back arrow behaves exactly like the system back key.
     */
    private void setupToolbar() {
        // The cast requires the view with id toolbar to be an androidx Toolbar. A framework
        // Toolbar or any other view type there would throw ClassCastException.
        Toolbar toolbar = (Toolbar) findView(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity() is only non-null while the fragment is attached, so this handler
                // relies on the tap happening while the screen is showing.
                getActivity().onBackPressed();
            }
        });
    }

    /**
     * Nothing is read from the bundle because the screen has no state of its own. Every text and
     * color is recomputed in initViews from resources, preferences and the package checks.
     */
    @Override
    protected void onRestoreState(Bundle arguments) {

    }

    /**
     * Parses an HTML snippet into styled text, choosing the call that fits the running API level.
     * An anchor tag becomes a URLSpan that LinkMovementMethod can open when tapped.
     */
    public static Spanned fromHtmlCompat(String html) {
        // From API 24 the two-argument overload exists. FROM_HTML_MODE_LEGACY keeps the same
        // parsing behaviour as the old single-argument call, so the output looks the same on old
        // and new devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            // Below API 24 only the single-argument overload is available, so this path is needed
            // for older devices.
            return Html.fromHtml(html);
        }
    }
    /**
     * Order matters here: the toolbar is set up and tinted first, the call button is hidden for
     * guests, and the texts are filled in. Link colors and underline removal come last, after each
     * view's final text is in place.
     */
    @Override
    protected void initViews() {
        setupToolbar();
        // The toolbar and the call button are tinted with the same primary color string. The color
        // is read from preferences on each call rather than cached, so a color change in
        // preferences shows up the next time this screen is built.
        HandigoTools.applyThemeColor(findView(R.id.toolbar), HandigoPrefs.getColorPrimary(getContext())
                , getContext());
        HandigoTools.applyThemeColor(findView(R.id.btn_about_call), HandigoPrefs.getColorPrimary(getContext())
                , getContext());

        // equals is called on the stored login mode, so getLoginMode must not return null. Only an
        // exact match with the GUEST value hides the button, and any other mode keeps it visible.
        if (HandigoPrefs.getLoginMode(getContext()).equals(LoginMode.GUEST.getValue())) {
            // GONE removes the button from the layout as well as hiding it, so no empty gap is
            // left. The click listener set further down still gets attached, but a GONE view
            // cannot be tapped.
            findView(R.id.btn_about_call).setVisibility(View.GONE);
        }

        ((TextView) findView(R.id.tv_version)).setText(getResources().getString(R.string.about_version) + " " + HandigoTools.getAppVersion(getActivity()));
        // The detail text is first set as a plain string resource. This means any HTML tags in it
        // would appear as literal characters.
        TextView tvDetail = (TextView) findView(R.id.tv_detail);
        tvDetail.setText(getResources().getString(R.string.about_detail));
        // For one package constant the detail text is replaced with the HTML-parsed version, so
        // tags in about_detail render as formatting instead of showing as raw markup.
        if("com.handigo.lavela".equals(AppPackage.PAVILIONSPHUKET.getPackageName())){
            tvDetail.setText(Html.fromHtml(getString(R.string.about_detail)));
        }
        // The view is looked up by name at runtime instead of through R, so a layout variant can
        // opt in just by declaring about_linear_layout. getIdentifier returns 0 when no such id
        // exists.
        int linearLayoutId = getResources().getIdentifier("about_linear_layout", "id", getContext().getPackageName());

        // If the id was found, the layout already holds the link texts, and this branch only
        // styles them. If it was not found (id 0), the code below writes each link's text per
        // package constant.
        if (linearLayoutId > 0) {
            LinearLayout linearLayout = (LinearLayout) findView(linearLayoutId);
            // In this branch the call button listener is attached here, because the fallback
            // branch below is skipped entirely.
            findView(R.id.btn_about_call).setOnClickListener(this);




            // Only two levels are searched: direct LinearLayout children of the container, then
            // their direct TextView children. A TextView nested deeper, or placed directly in the
            // outer layout, gets no link handling.
            for (int i = 0; i < linearLayout.getChildCount(); i++) {
                if (linearLayout.getChildAt(i) instanceof LinearLayout) {
                    LinearLayout innerLinearLayout = (LinearLayout) linearLayout.getChildAt(i);
                    for (int j = 0; j < innerLinearLayout.getChildCount(); j++) {
                        // Button extends TextView, so a button sitting inside an inner
                        // LinearLayout would also match this check and be styled.
                        if (innerLinearLayout.getChildAt(j) instanceof TextView) {
                            TextView innerText = (TextView) innerLinearLayout.getChildAt(j);
                            // Without LinkMovementMethod the link spans would still be drawn but
                            // taps would not open them.
                            innerText.setMovementMethod(LinkMovementMethod.getInstance());
                            // Each matched TextView gets the primary link color and loses its
                            // underlines, so layout-provided links look the same as the links set
                            // in code in the fallback branch.
                            HandigoTools.setLinkColor(innerText, HandigoPrefs.getColorPrimary(getContext()));
                            HandigoTools.removeUnderlineFromLinks(innerText);
                        }
                    }
                }
            }

        } else {

            // Fallback branch: the views tv_facebook, tv_instagram, tv_website and tv_line must
            // all exist in the layout, because each is cast and used without a null check.
            TextView tvFb = (TextView) findView(R.id.tv_facebook);
            tvFb.setMovementMethod(LinkMovementMethod.getInstance());
            // A null text leaves the view's current text untouched
            String fbText = "<a href=\"https://www.facebook.com/sampleapp/\">Sample App</a>";


            // Each test compares the same literal with one constant's package name, and the first
            // match wins. A build that matches no constant keeps the default link assigned just
            // above, because this chain, unlike the Instagram and website chains, starts from a
            // non-null value.
            if ("com.handigo.lavela".equals(AppPackage.SALAGROUP.getPackageName())) {
                fbText = "<a href=\"https://www.facebook.com/samplehotel1/\">Sample Hotel 1</a>";
            } else if ("com.handigo.lavela".equals(AppPackage.JWMARRIOTT.getPackageName())) {
                fbText = "<a href=\"https://facebook.com/samplehotel2/\">Sample Hotel 2</a>";
            } else if ("com.handigo.lavela".equals(AppPackage.SILAVADEE.getPackageName())) {
                fbText = "<a href=\"https://www.facebook.com/samplehotel3/\">Sample Hotel 3</a>";
            } else if ("com.handigo.lavela".equals(AppPackage.MAMAKA.getPackageName())) {
                fbText = "<a href=\"https://business.facebook.com/samplehotel4/\">Sample Hotel 4</a>";
            } else if ("com.handigo.lavela".equals(AppPackage.SAII.getPackageName())||
                    ("com.handigo.lavela".equals(AppPackage.SAIILIFESTYLE.getPackageName()))) {
                // The two constants tested together in this branch get no link from code, so the
                // view keeps whatever the layout supplies. That layout text is still
                // underline-stripped and recolored below.
                fbText = null;
            } else if ("com.handigo.lavela".equals(AppPackage.FARMSANBENITO.getPackageName())) {
                fbText = "<a href=\"https://www.facebook.com/samplehotel5/\">Sample Hotel 5</a>";
            } else if ("com.handigo.lavela".equals(AppPackage.AVANARETREAT.getPackageName())) {
                fbText = "<a href=\"https://www.facebook.com/samplehotel6/\">Sample Hotel 6</a>";
            } else if ("com.handigo.lavela".equals(AppPackage.THERACHA.getPackageName())) {
                fbText = "<a href=\"https://www.facebook.com/samplehotel7/\">https://www.facebook.com/samplehotel7</a>";
            } else if ("com.handigo.lavela".equals(AppPackage.CAPEKANTARY.getPackageName())) {
                fbText = "<a href=\"https://www.facebook.com/samplehotel8/\">https://www.facebook.com/samplehotel8</a>";
            }else if ("com.handigo.lavela".equals(AppPackage.HILTONBADUNG.getPackageName())) {
                fbText = "<a href=\"https://www.facebook.com/samplehotel9/\">Sample Hotel 9</a>";
            }else if ("com.handigo.lavela".equals(AppPackage.PREMIERVILLAGE.getPackageName())) {
                fbText = "<a href=\"https://www.facebook.com/samplehotel10/\">https://www.facebook.com/samplehotel10</a>";
            }else if ("com.handigo.lavela".equals(AppPackage.STAY.getPackageName())) {
                fbText = "<a href=\"https://www.facebook.com/samplehotel11/\">https://www.facebook.com/samplehotel11</a>";
            }else if ("com.handigo.lavela".equals(AppPackage.ANONA.getPackageName())) {
                fbText = "<a href=\"https://www.facebook.com/samplehotel12/\">https://www.facebook.com/samplehotel12</a>";
            }else if ("com.handigo.lavela".equals(AppPackage.OUTRIGGER.getPackageName())) {
                fbText = "<a href=\"https://www.facebook.com/samplehotel13/\">https://www.facebook.com/samplehotel13</a>";
            }else if ("com.handigo.lavela".equals(AppPackage.THEBELL.getPackageName())) {
                fbText = "<a href=\"https://www.facebook.com/samplehotel14/\">SampleHotel14</a>";
            }else if ("com.handigo.lavela".equals(AppPackage.SOFITELKIAORA.getPackageName())) {
                fbText = "<a href=\"https://www.facebook.com/samplehotel15/\">Sample Hotel 15</a>";
            }
            else if ("com.handigo.lavela".equals(AppPackage.HOMA.getPackageName())) {
                fbText = "<a href=\"https://www.facebook.com/samplehotel16/\">@samplehotel16</a>";
            }else if ("com.handigo.lavela".equals(AppPackage.INTERCONPHUKET.getPackageName())) {
                fbText = "<a href=\"https://www.facebook.com/samplehotel17/\">Sample Hotel 17</a>";
            } else if ("com.handigo.lavela".equals(AppPackage.SKYVIEW.getPackageName())) {
                fbText = "<a href=\"https://www.facebook.com/samplehotel18/\">SAMPLE HOTEL 18</a>";
            } else if ("com.handigo.lavela".equals(AppPackage.CENTARAMIRAGEMUINE.getPackageName())) {
                fbText = "<a href=\"https://www.facebook.com/samplehotel19/\">Sample Hotel 19</a>";
            } else if ("com.handigo.lavela".equals(AppPackage.PULLMANPHUKETARCADIA.getPackageName())) {
                fbText = "<a href=\"https://www.facebook.com/samplehotel20/\">@samplehotel20</a>";
            } else if ("com.handigo.lavela".equals(AppPackage.OVOLOHONGKONG.getPackageName())) {
                fbText = "<a href=\"https://www.linkedin.com/company/sample-hotel-21/\">@samplehotel21</a>";
            } else if ("com.handigo.lavela".equals(AppPackage.QUNCIVILLAS.getPackageName())) {
                fbText = "<a href=\"https://www.facebook.com/samplehotel22/\">Sample Hotel 22</a>";
            } else if ("com.handigo.lavela".equals(AppPackage.MYBEACHPHUKET.getPackageName())) {
                fbText = "<a href=\"https://www.facebook.com/samplehotel23/\">Sample Hotel 23</a>";
            } else if ("com.handigo.lavela".equals(AppPackage.TWINPALM.getPackageName())) {
                // This view shows two links in one line. The first anchor's text ends with a space
                // and the second's begins with a slash, so the joined text reads as two names
                // separated by " / ", and each name keeps its own URLSpan and its own tap target.
                CharSequence sequence = fromHtmlCompat("<a href=\"https://www.facebook.com/samplehotel24/\">Sample Hotel 24 </a>");
                // SpannableStringBuilder keeps the link spans of both parsed pieces. Joining them
                // with String concatenation would drop the spans and leave plain, untappable text.
                SpannableStringBuilder ssb = new SpannableStringBuilder(sequence);
                sequence = fromHtmlCompat("<a href=\"https://www.facebook.com/samplehotel24b/\">/ Sample Hotel 24B</a>");
                ssb.append(sequence);
                tvFb.setText(ssb);
                // Setting fbText to null stops the check after the chain from calling setText
                // again, which would overwrite the two-link text set just above.
                fbText = null;
            } else if ("com.handigo.lavela".equals(AppPackage.DEWAPHUKET.getPackageName())) {
                fbText = "<a href=\"https://www.facebook.com/samplehotel25/\">Sample Hotel 25 & Spa</a>";
            }else if ("com.handigo.lavela".equals(AppPackage.ARINNARA.getPackageName())) {
                fbText = "<a href=\"https://www.facebook.com/samplehotel26/\">@samplehotel26</a>";
            }else if ("com.handigo.lavela".equals(AppPackage.MARASCA.getPackageName())) {
                fbText = "<a href=\"https://www.facebook.com/samplehotel27/\">Sample Hotel 27</a>";
            } else if (("com.handigo.lavela".equals(AppPackage.HOLIDAYINNKANDOOMA.getPackageName()))) {
                fbText = "<a href=\"https://www.facebook.com/samplehotel28/\">Sample Hotel 28</a>";
            } else if (("com.handigo.lavela".equals(AppPackage.LAFLORAGROUP.getPackageName()))) {
                fbText = "<a href=\"https://www.facebook.com/samplehotel29/\">SAMPLE HOTEL 29</a>";
            } else if ("com.handigo.lavela".equals(AppPackage.SAILINGCLUB.getPackageName())) {
                fbText = "<a href=\"https://www.facebook.com/samplehotel30/\">Sample Hotel 30</a>";
            }else if ("com.handigo.lavela".equals(AppPackage.PAVILIONSPHUKET.getPackageName())) {
                fbText = "<a href=\"https://www.facebook.com/samplehotel31/\">Sample Hotel 31</a>";
            }else if ("com.handigo.lavela".equals(AppPackage.SOULSHINEBALI.getPackageName())) {
                fbText = "<a href=\"https://www.facebook.com/samplehotel32/\">Sample Hotel 32</a>";
            }else if ("com.handigo.lavela".equals(AppPackage.CARAVELLESAIGON.getPackageName())) {
                fbText = "<a href=\"https://www.facebook.com/samplehotel33/\">Sample Hotel 33</a>";
            }


            // Only a non-null choice replaces the text, so the layout default and the two-link
            // text both survive this step.
            if(fbText != null) {
                tvFb.setText(fromHtmlCompat(fbText));
            }

            // This runs after the text is chosen, so it works on the final links and not on text
            // that a later setText would replace.
            HandigoTools.removeUnderlineFromLinks(tvFb);

            TextView tvInsta = (TextView) findView(R.id.tv_instagram);
            tvInsta.setMovementMethod(LinkMovementMethod.getInstance());
            // The default is null here, so a constant with no branch below keeps the layout's
            // Instagram text instead of getting a fallback link from code.
            String instagramText = null;

            // This chain tests the constants in nearly the same order as the Facebook chain, but
            // not the same set. For example, MARASCA has a Facebook and a website branch but no
            // branch here, so for it this view keeps the layout text.
            if ("com.handigo.lavela".equals(AppPackage.SALAGROUP.getPackageName())) {
                instagramText = "<a href=\"https://www.instagram.com/samplehotel1/\">Sample Hotel 1</a>";
            } else if ("com.handigo.lavela".equals(AppPackage.JWMARRIOTT.getPackageName())) {
                instagramText = "<a href=\"https://www.instagram.com/samplehotel2/\">Sample Hotel 2</a>";
            } else if ("com.handigo.lavela".equals(AppPackage.SILAVADEE.getPackageName())) {
                instagramText = "<a href=\"https://www.instagram.com/samplehotel3/\">Sample Hotel 3</a>";
            } else if ("com.handigo.lavela".equals(AppPackage.MAMAKA.getPackageName())) {
                instagramText = "<a href=\"https://www.instagram.com/samplehotel4/\">Sample Hotel 4</a>";
            } else if ("com.handigo.lavela".equals(AppPackage.SAII.getPackageName())||
                    ("com.handigo.lavela".equals(AppPackage.SAIILIFESTYLE.getPackageName()))) {
                // Assigning null here has the same effect as matching no branch: the layout text
                // stays, but the chain still stops at this point.
                instagramText = null;
            } else if ("com.handigo.lavela".equals(AppPackage.FARMSANBENITO.getPackageName())) {
                instagramText = "<a href=\"https://www.instagram.com/samplehotel5/\">Sample Hotel 5</a>";
            } else if ("com.handigo.lavela".equals(AppPackage.AVANARETREAT.getPackageName())) {
                instagramText = "<a href=\"https://www.instagram.com/samplehotel6/\">Sample Hotel 6</a>";
            } else if ("com.handigo.lavela".equals(AppPackage.THERACHA.getPackageName())) {
                instagramText = "<a href=\"https://www.instagram.com/samplehotel7/\">https://www.instagram.com/samplehotel7</a>";
            } else if ("com.handigo.lavela".equals(AppPackage.CAPEKANTARY.getPackageName())) {
                instagramText = "<a href=\"https://www.instagram.com/samplehotel8/\">https://www.instagram.com/samplehotel8</a>";
            }else if ("com.handigo.lavela".equals(AppPackage.HILTONBADUNG.getPackageName())) {
                instagramText = "<a href=\"https://www.instagram.com/samplehotel9/\">Sample Hotel 9</a>";
            }else if ("com.handigo.lavela".equals(AppPackage.PREMIERVILLAGE.getPackageName())) {
                instagramText = "<a href=\"https://www.instagram.com/samplehotel10/\">https://www.instagram.com/samplehotel10</a>";
            }else if ("com.handigo.lavela".equals(AppPackage.STAY.getPackageName())) {
                instagramText = "<a href=\"https://www.instagram.com/samplehotel11 /\">https://www.instagram.com/samplehotel11</a>";
            }else if ("com.handigo.lavela".equals(AppPackage.ANONA.getPackageName())) {
                instagramText = "<a href=\"https://www.instagram.com/samplehotel12/\">https://www.instagram.com/samplehotel12</a>";
            }else if ("com.handigo.lavela".equals(AppPackage.OUTRIGGER.getPackageName())) {
                instagramText = "<a href=\"https://www.instagram.com/samplehotel13/\">https://www.instagram.com/samplehotel13</a>";
            }else if ("com.handigo.lavela".equals(AppPackage.THEBELL.getPackageName())) {
                instagramText = "<a href=\"https://www.instagram.com/samplehotel14/\">SampleHotel14</a>";
            }else if ("com.handigo.lavela".equals(AppPackage.SOFITELKIAORA.getPackageName())) {
                instagramText = "<a href=\"https://www.instagram.com/samplehotel15/\">@samplehotel15</a>";
            }else if ("com.handigo.lavela".equals(AppPackage.HOMA.getPackageName())) {
                instagramText = "<a href=\"https://www.instagram.com/sample.hotel16/\">sample.hotel16</a>";
            }else if ("com.handigo.lavela".equals(AppPackage.INTERCONPHUKET.getPackageName())) {
                instagramText = "<a href=\"https://www.instagram.com/samplehotel17/\">@samplehotel17</a>";
            }else if ("com.handigo.lavela".equals(AppPackage.SKYVIEW.getPackageName())) {
                instagramText = "<a href=\"https://www.instagram.com/samplehotel18/\">@samplehotel18</a>";
            }else if ("com.handigo.lavela".equals(AppPackage.CENTARAMIRAGEMUINE.getPackageName())) {
                instagramText = "<a href=\"https://www.instagram.com/samplehotel19/\">@samplehotel19</a>";
            }else if ("com.handigo.lavela".equals(AppPackage.PULLMANPHUKETARCADIA.getPackageName())) {
                instagramText = "<a href=\"https://www.instagram.com/samplehotel20/\">@samplehotel20</a>";
            }else if ("com.handigo.lavela".equals(AppPackage.OVOLOHONGKONG.getPackageName())) {
                instagramText = "<a href=\"https://www.instagram.com/samplehotel21_b/\">@samplehotel21_b</a>";
            }else if ("com.handigo.lavela".equals(AppPackage.QUNCIVILLAS.getPackageName())) {
                instagramText = "<a href=\"https://www.instagram.com/samplehotel22/\">@samplehotel22</a>";
            }else if ("com.handigo.lavela".equals(AppPackage.MYBEACHPHUKET.getPackageName())) {
                instagramText = "<a href=\"https://www.instagram.com/samplehotel23_b/\">@samplehotel23_b</a>";
            } else if ("com.handigo.lavela".equals(AppPackage.TWINPALM.getPackageName())) {
                // Same two-link construction as for the Facebook view. No null assignment is
                // needed afterwards because instagramText is still null from its initialization,
                // so the check after the chain leaves ssb in place.
                CharSequence sequence = fromHtmlCompat("<a href=\"https://www.instagram.com/samplehotel24/\">Sample Hotel 24 </a>");
                SpannableStringBuilder ssb = new SpannableStringBuilder(sequence);
                sequence = fromHtmlCompat("<a href=\"https://www.instagram.com/samplehotel24b/\">/ Sample Hotel 24B</a>");
                ssb.append(sequence);
                tvInsta.setText(ssb);
            }else if ("com.handigo.lavela".equals(AppPackage.DEWAPHUKET.getPackageName())) {
                instagramText = "<a href=\"https://www.instagram.com/samplehotel25/\">@samplehotel25</a>";
            }else if ("com.handigo.lavela".equals(AppPackage.ARINNARA.getPackageName())) {
                instagramText = "<a href=\"https://www.instagram.com/samplehotel26/\">@samplehotel26</a>";
            }else if ("com.handigo.lavela".equals(AppPackage.HOLIDAYINNKANDOOMA.getPackageName())) {
                instagramText = "<a href=\"https://www.instagram.com/samplehotel28/\">@samplehotel28</a>";
            }else if ("com.handigo.lavela".equals(AppPackage.LAFLORAGROUP.getPackageName())) {
                instagramText = "<a href=\"https://www.instagram.com/samplehotel29/\">@samplehotel29</a>";
            }else if ("com.handigo.lavela".equals(AppPackage.SAILINGCLUB.getPackageName())) {
                instagramText = "<a href=\"https://www.instagram.com/samplehotel30/\">@samplehotel30</a>";
            }else if ("com.handigo.lavela".equals(AppPackage.PAVILIONSPHUKET.getPackageName())) {
                instagramText = "<a href=\"https://www.instagram.com/samplehotel31/\">@samplehotel31</a>";
            }else if ("com.handigo.lavela".equals(AppPackage.SOULSHINEBALI.getPackageName())) {
                instagramText = "<a href=\"https://www.instagram.com/samplehotel32/\">@samplehotel32</a>";
            }else if ("com.handigo.lavela".equals(AppPackage.CARAVELLESAIGON.getPackageName())) {
                instagramText = "<a href=\"https://www.instagram.com/samplehotel33/\">@samplehotel33</a>";
            }

            // Only a non-null choice replaces the text, so the layout default and the two-link
            // text both survive this step.
            if(instagramText != null) {
                tvInsta.setText(fromHtmlCompat(instagramText));
            }
            // This runs after the text is chosen, so it works on the final links and not on text
            // that a later setText would replace.
            HandigoTools.removeUnderlineFromLinks(tvInsta);

            // The website view follows the same pattern as the two views above: enable tapping,
            // pick the HTML by package constant, and set it only when a branch chose one.
            TextView tvWeb = (TextView) findView(R.id.tv_website);

            tvWeb.setMovementMethod(LinkMovementMethod.getInstance());

            // The default is null, so a constant with no branch below keeps the layout's website
            // text.
            String webSiteText = null;

            // This chain covers SALIL, which has no Facebook or Instagram branch. A build matching
            // only that constant therefore gets code-set text in this view alone.
            if ("com.handigo.lavela".equals(AppPackage.SALAGROUP.getPackageName())) {
                webSiteText = "<a href=\"http://www.samplehotel1.example/\">www.samplehotel1.example</a>";
            } else if ("com.handigo.lavela".equals(AppPackage.JWMARRIOTT.getPackageName())) {
                webSiteText = "<a href=\"https://www.samplehotel2.example/\">www.samplehotel2.example/</a>";
            } else if ("com.handigo.lavela".equals(AppPackage.SILAVADEE.getPackageName())) {
                webSiteText = "<a href=\"https://www.samplehotel3.example/\">www.samplehotel3.example/</a>";
            } else if ("com.handigo.lavela".equals(AppPackage.MAMAKA.getPackageName())) {
                webSiteText = "<a href=\"http://www.samplehotel4.example/\">www.samplehotel4.example/</a>";
            } else if ("com.handigo.lavela".equals(AppPackage.SAII.getPackageName())||
                    ("com.handigo.lavela".equals(AppPackage.SAIILIFESTYLE.getPackageName()))) {
                // The two constants tested together here share a single website link, while in the
                // other two chains they get none.
                webSiteText = "<a href=\"http://www.samplehotel35.example/\">www.samplehotel35.example/</a>";
            } else if ("com.handigo.lavela".equals(AppPackage.FARMSANBENITO.getPackageName())) {
                webSiteText = "<a href=\"http://www.samplehotel5.example/\">www.samplehotel5.example/</a>";
            } else if ("com.handigo.lavela".equals(AppPackage.AVANARETREAT.getPackageName())) {
                webSiteText = "<a href=\"http://samplehotel6.example/\">samplehotel6.example</a>";
            } else if ("com.handigo.lavela".equals(AppPackage.THERACHA.getPackageName())) {
                webSiteText = "<a href=\"https://www.samplehotel7.example/\">https://www.samplehotel7.example/</a>";
            } else if ("com.handigo.lavela".equals(AppPackage.CAPEKANTARY.getPackageName())) {
                webSiteText = "<a href=\"https://www.samplehotel8.example/\">https://www.samplehotel8.example/</a>";
            }else if ("com.handigo.lavela".equals(AppPackage.HILTONBADUNG.getPackageName())) {
                webSiteText = "<a href=\"https://www.samplehotel9.example/\">samplehotel9.example</a>";
            }else if ("com.handigo.lavela".equals(AppPackage.PREMIERVILLAGE.getPackageName())) {
                webSiteText = "<a href=\"https://www.samplehotel10.example/\">https://www.samplehotel10.example</a>";
            }else if ("com.handigo.lavela".equals(AppPackage.STAY.getPackageName())) {
                webSiteText = "<a href=\"https://www.samplehotel11.example/\">https://www.samplehotel11.example</a>";
            }else if ("com.handigo.lavela".equals(AppPackage.ANONA.getPackageName())) {
                webSiteText = "<a href=\"https://www.samplehotel12.example/\">https://www.samplehotel12.example</a>";
            }else if ("com.handigo.lavela".equals(AppPackage.OUTRIGGER.getPackageName())) {
                webSiteText = "<a href=\"https://www.samplehotel13.example/\">https://www.samplehotel13.example</a>";
            }else if ("com.handigo.lavela".equals(AppPackage.THEBELL.getPackageName())) {
                webSiteText = "<a href=\"https://www.samplehotel14.example/\">https://www.samplehotel14.example</a>";
            }else if ("com.handigo.lavela".equals(AppPackage.SOFITELKIAORA.getPackageName())) {
                webSiteText = "<a href=\"https://www.samplehotel15.example/\">www.samplehotel15.example</a>";
            }else if ("com.handigo.lavela".equals(AppPackage.HOMA.getPackageName())) {
                webSiteText = "<a href=\"https://www.samplehotel16.example/\">www.samplehotel16.example</a>";
            }else if ("com.handigo.lavela".equals(AppPackage.INTERCONPHUKET.getPackageName())) {
                webSiteText = "<a href=\"https://samplehotel17.example/\">https://samplehotel17.example</a>";
            }else if ("com.handigo.lavela".equals(AppPackage.SKYVIEW.getPackageName())) {
                webSiteText = "<a href=\"https://samplehotel18.example/\">https://samplehotel18.example</a>";
            }else if ("com.handigo.lavela".equals(AppPackage.CENTARAMIRAGEMUINE.getPackageName())) {
                webSiteText = "<a href=\"https://www.samplehotel19.example/\">www.samplehotel19.example</a>";
            }else if ("com.handigo.lavela".equals(AppPackage.PULLMANPHUKETARCADIA.getPackageName())) {
                webSiteText = "<a href=\"https://samplehotel20.example/\">https://samplehotel20.example</a>";
            }else if ("com.handigo.lavela".equals(AppPackage.OVOLOHONGKONG.getPackageName())) {
                webSiteText = "<a href=\"https://www.samplehotel21.example/\">www.samplehotel21.example</a>";
            }else if ("com.handigo.lavela".equals(AppPackage.QUNCIVILLAS.getPackageName())) {
                webSiteText = "<a href=\"https://samplehotel22.example/\">https://samplehotel22.example</a>";
            }else if ("com.handigo.lavela".equals(AppPackage.MYBEACHPHUKET.getPackageName())) {
                webSiteText = "<a href=\"https://www.samplehotel23.example/\">www.samplehotel23.example</a>";
            }else if ("com.handigo.lavela".equals(AppPackage.TWINPALM.getPackageName())) {
                webSiteText = "<a href=\"https://www.samplehotel24.example/\">www.samplehotel24.example</a>";
            }else if ("com.handigo.lavela".equals(AppPackage.DEWAPHUKET.getPackageName())) {
                webSiteText = "<a href=\"https://www.samplehotel25.example/\">https://www.samplehotel25.example</a>";
            }else if ("com.handigo.lavela".equals(AppPackage.SALIL.getPackageName())) {
                webSiteText = "<a href=\"https://www.samplehotel34.example/\">https://www.samplehotel34.example</a>";
            }else if ("com.handigo.lavela".equals(AppPackage.ARINNARA.getPackageName())) {
                webSiteText = "<a href=\"https://www.samplehotel26.example/\">www.samplehotel26.example</a>";
            }else if ("com.handigo.lavela".equals(AppPackage.MARASCA.getPackageName())) {
                webSiteText = "<a href=\"https://www.samplehotel27.example/\">https://www.samplehotel27.example</a>";
            } else if (("com.handigo.lavela".equals(AppPackage.HOLIDAYINNKANDOOMA.getPackageName()))) {
                webSiteText = "<a href=\"https://www.samplehotel28.example/\">https://www.samplehotel28.example</a>";
            }else if ("com.handigo.lavela".equals(AppPackage.LAFLORAGROUP.getPackageName())) {
                webSiteText = "<a href=\"https://www.samplehotel29.example/ \">https://www.samplehotel29.example/ </a>";
            }else if ("com.handigo.lavela".equals(AppPackage.SAILINGCLUB.getPackageName())) {
                webSiteText = "<a href=\"https://samplehotel30.example/\">https://samplehotel30.example</a>";
            }else if ("com.handigo.lavela".equals(AppPackage.PAVILIONSPHUKET.getPackageName())) {
                webSiteText = "<a href=\"https://www.linkedin.com/company/sample-hotel-31-&-spa/\">https://www.linkedin.com/company/sample-hotel-31-&-spa</a>";
            }else if ("com.handigo.lavela".equals(AppPackage.SOULSHINEBALI.getPackageName())) {
                webSiteText = "<a href=\"https://www.samplehotel32.example/\">https://www.samplehotel32.example</a>";
            }else if ("com.handigo.lavela".equals(AppPackage.CARAVELLESAIGON.getPackageName())) {
                webSiteText = "<a href=\"https://www.samplehotel33.example/\">www.samplehotel33.example</a>";
            }


            // Only a non-null choice replaces the text, so a build that matched no branch keeps
            // the layout's website text.
            if (webSiteText != null) {
                tvWeb.setText(fromHtmlCompat(webSiteText));
            }

            // This runs after the text is chosen, so it works on the final links and not on text
            // that a later setText would replace.
            HandigoTools.removeUnderlineFromLinks(tvWeb);

            // The click listener for this fallback branch. When "about_linear_layout" exists, the
            // layout-driven branch above sets the listener on the call button.
            findView(R.id.btn_about_call).setOnClickListener(this);

            // The three link views are found again by id instead of reusing the locals. They are
            // the same views, so these calls color the links whose text was set above.
            HandigoTools.setLinkColor(findView(R.id.tv_facebook), HandigoPrefs.getColorPrimary(getContext()));
            HandigoTools.setLinkColor(findView(R.id.tv_instagram), HandigoPrefs.getColorPrimary(getContext()));
            HandigoTools.setLinkColor(findView(R.id.tv_website), HandigoPrefs.getColorPrimary(getContext()));

            // setTextColor colors the whole website text, not just its links. Color.parseColor
            // throws IllegalArgumentException unless the stored primary color is a form it
            // accepts, such as "#RRGGBB".
            tvWeb.setTextColor(Color.parseColor(HandigoPrefs.getColorPrimary(getContext())));
            // Only one package constant gets email link styling. For all others tv_email is left
            // exactly as the layout defines it.
            if ("com.handigo.lavela".equals(AppPackage.CENTARAMIRAGEMUINE.getPackageName())) {
                HandigoTools.setLinkColor(findView(R.id.tv_email), HandigoPrefs.getColorPrimary(getContext()));
                // The cast requires tv_email to exist and to be a TextView whenever this branch is
                // taken.
                HandigoTools.removeUnderlineFromLinks((TextView) findView(R.id.tv_email));
            }

            // The line view is made tappable for every build, but its text is replaced for just
            // two constants. The others keep the layout's text, which is still colored and
            // underline-stripped below.
            TextView tvLine = (TextView) findView(R.id.tv_line);
            tvLine.setMovementMethod(LinkMovementMethod.getInstance());

            // Each branch sets the text directly, with no intermediate variable and null check as
            // in the chains above, because the default case here is to leave the view unchanged.
            if ("com.handigo.lavela".equals(AppPackage.DEWAPHUKET.getPackageName())) {
                String lineText = "<a href=\"https://line.me/R/ti/p/@samplehotel25\">@samplehotel25</a>";
                tvLine.setText(fromHtmlCompat(lineText));
            }else if("com.handigo.lavela".equals(AppPackage.MYBEACHPHUKET.getPackageName())){
                String lineText = "<a href=\"https://line.me/R/ti/p/@samplehotel23\">@samplehotel23</a>";
                tvLine.setText(fromHtmlCompat(lineText));
            }

            // Coloring and underline removal run for every build after the text step, so
            // layout-provided text and code-set text end up looking the same.
            HandigoTools.setLinkColor(findView(R.id.tv_line), HandigoPrefs.getColorPrimary(getContext()));
            HandigoTools.removeUnderlineFromLinks(tvLine);

        }
    }

    /**
     * Inflates about_fragment without attaching it. The fragment manager adds the returned view to
     * the container, so passing true would add it a second time and fail.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.about_fragment, container, false);
    }

    /**
     * The same listener instance may be attached to several views, so the id check keeps other
     * views from triggering a call. Any id other than btn_about_call is ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_about_call) {
            // The number is a fixed string passed to the inherited dialPhone. It is not read from
            // preferences or chosen by package constant like the links are.
            dialPhone("000000000");
        }
    }
}
