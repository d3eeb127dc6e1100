/*
 * Shows one benefit's detail screen and turns its buttons into actions. The benefit id comes from
 * the host activity's intent or from saved state. onResume either redraws a benefit already held
 * or asks the activity-scoped MainViewModel to load it, and LiveData observers pass the results to
 * mostrarBeneficio, the redemption handlers and cargarLocales. The beneficio field is the shared
 * state: mostrarBeneficio sets it, the call, web, mail, favorite and redeem handlers and
 * LocationCompleteListener read it, and it is saved across recreation. Favorites go through a
 * separate DetailViewModel, and the action buttons may log an event through logEvent as they act.
 */
package com.welrovan.samsungclub.ui.detail;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrovan.samsungclub.benefit.Beneficio;
import com.welrovan.samsungclub.benefit.BrandLocation;
import com.welrovan.samsungclub.benefit.Redemption;
import com.welrovan.samsungclub.commons.activity.BaseFragment;
import com.welrovan.samsungclub.commons.fragment.ViewExtensionsKt;
import com.welrovan.samsungclub.commons.functional.ApiConfig;
import com.welrovan.samsungclub.commons.state.UiMessage;
import com.welrovan.samsungclub.navigations.Navigator;
import com.welrovan.samsungclub.ui.main.MainViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.text.StringsKt;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import uy.moonideas.samsungclub.R;

public final class BeneficioDetailFragment extends BaseFragment {

    /**
     * Empty public constructor, which the framework needs to recreate the fragment.
     */
    public BeneficioDetailFragment() {
    }

    public Navigator navigator;
    /**
     * Key under which onSaveInstanceState stores beneficio as a Parcelable and onActivityCreated
     * reads it back.
     */
    private final String PARCEL_BENEFICIO_MODEL = "BeneficioModel";
    /**
     * Event names passed to logEvent, one per action: favorite toggle, redeem, mail, web, map and
     * call.
     */
    private final String CORAZON = "Aplica Favorito";
    private final String OBTENER_CUPON = "Obtener Beneficio";
    private final String EMAIL = "Enviar Email";
    private final String ABRIR_WEB = "Abir Web";
    private final String ABRIR_MAPA = "Abrir Mapa";
    private final String LLAMAR = "Llamar";
    /**
     * Benefit id used for loading, refreshing, redeeming and nearby-location lookups. It is null
     * when the activity, its intent or the extras are missing, and each user either skips its work
     * or shows a toast while it is null.
     */
    Integer agendaBeneficioId;
    /**
     * Scoped to the host activity in onActivityCreated; package-visible because
     * LocationCompleteListener calls cargarLocalesCercanos on it.
     */
    MainViewModel viewModel;
    /**
     * Benefit currently on screen, null until the first result or a restored state. Every
     * mostrarBeneficio call replaces it, including a call with null.
     */
    Beneficio beneficio;
    /**
     * Also scoped to the activity; only the favorite button uses it.
     */
    private DetailViewModel detailViewModel;

    public final Navigator getNavigator() {
        return navigator;
    }

    public final void setNavigator(Navigator navigator) {
        this.navigator = navigator;
    }

    /**
     * These accessors expose the constants to other classes; LocationCompleteListener reads the
     * map event name through getABRIR_MAPA.
     */
    public final String getPARCEL_BENEFICIO_MODEL() {
        return PARCEL_BENEFICIO_MODEL;
    }

    public final String getCORAZON() {
        return CORAZON;
    }

    public final String getOBTENER_CUPON() {
        return OBTENER_CUPON;
    }

    public final String getEMAIL() {
        return EMAIL;
    }

    public final String getABRIR_WEB() {
        return ABRIR_WEB;
    }

    public final String getABRIR_MAPA() {
        return ABRIR_MAPA;
    }

    public final String getLLAMAR() {
        return LLAMAR;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Activity activity = getActivity();
        // The id is read from the intent first; when a saved state exists, it then overrides both
        // the id and the held benefit.
        agendaBeneficioId = (activity != null && activity.getIntent() != null && activity.getIntent().getExtras() != null ) ? activity.getIntent().getExtras().getInt("IntentExtraIdInt") : null;

        if (savedInstanceState != null) {
            agendaBeneficioId = savedInstanceState.getInt("IntentExtraIdInt");
            beneficio = savedInstanceState.getParcelable(PARCEL_BENEFICIO_MODEL);
        }

        // Observers are bound to the view's lifecycle owner, so LiveData delivers only while this
        // view exists and removes them when it is destroyed.
        viewModel = ViewModelProviders.of(requireActivity(), getViewModelFactory()).get(MainViewModel.class);
         viewModel.getBeneficio().observe(getViewLifecycleOwner(), new DetailFunctionObserver<>((Beneficio it) -> { mostrarBeneficio(it); return Unit.INSTANCE; }));
         viewModel.getFailureBeneficio().observe(getViewLifecycleOwner(), new DetailFunctionObserver<>((UiMessage it) -> { handleFailureBeneficio(it); return Unit.INSTANCE; }));
         viewModel.getCargandoBeneficio().observe(getViewLifecycleOwner(), new DetailFunctionObserver<>((Boolean it) -> { cargandoBeneficio(it); return Unit.INSTANCE; }));
         viewModel.getCanjear().observe(getViewLifecycleOwner(), new DetailFunctionObserver<>((Redemption it) -> { canjearBeneficio(it); return Unit.INSTANCE; }));
         viewModel.getFailureCanjear().observe(getViewLifecycleOwner(), new DetailFunctionObserver<>((UiMessage it) -> { handleFailureCanjear(it); return Unit.INSTANCE; }));
        // Nearby locations arrive here after LocationCompleteListener has asked the view model for
        // them.
        viewModel.getLocalesCercanos().observe(getViewLifecycleOwner(), new DetailFunctionObserver<>((List<BrandLocation> it) -> { cargarLocales(it); return Unit.INSTANCE; }));
        viewModel.getFailure().observe(getViewLifecycleOwner(), new DetailFunctionObserver<>((UiMessage it) -> { handleFailure(it); return Unit.INSTANCE; }));

        // Created after the observers; only the favorite button uses it.
        detailViewModel = ViewModelProviders.of(requireActivity(), getViewModelFactory()).get(DetailViewModel.class);

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The view comes from the base class. The listeners below read fields at click time, so
        // they use the values set later in onActivityCreated or mostrarBeneficio.
        View view = super.onCreateView(inflater, container, savedInstanceState);


        ((SwipeRefreshLayout)view.findViewById(R.id.detail_swipe_container)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // Pull to refresh reloads by id; the spinner stops when cargandoBeneficio receives
                // false.
                if (agendaBeneficioId != null) {
                    viewModel.cargarBeneficio(agendaBeneficioId);
                }
            }
        });

        ((ImageButton)view.findViewById(R.id.detail_button_mapa)).setOnClickListener(new LocationClickListener(this));
        ((ImageButton)view.findViewById(R.id.detail_button_llamar)).setOnClickListener(new View.OnClickListener(){

            @Override
            public final void onClick(View clicked) {

                try{
                    // With no benefit loaded, the click does nothing; with no phone, it only shows
                    // a toast. Any exception from logging or starting the call becomes a toast
                    // that names the number.
                    if (beneficio != null) {
                        String telefono = beneficio.getMarcaTelefono();
                        if (telefono != null) {
                            // The event carries the long title and the brand title under keys
                            // supplied by the base class.
                            Bundle bundle = new Bundle();
                            bundle.putString(getBENEFICIO(), beneficio.getTituloLargo());
                            bundle.putString(getMARCA(), beneficio.getMarcaTitulo());
                            logEvent(LLAMAR, bundle);
                            navigator.phoneCallIntent(requireActivity(), telefono);
                        } else {
                            showToast$app_release("No tiene numero de telefono para llamar", Toast.LENGTH_SHORT);
                        }

                    }
                }  catch(Exception e){
                    showToast$app_release("Error al llamar al numero " +  (beneficio != null ? beneficio.getMarcaTelefono() : null), Toast.LENGTH_SHORT);
                }
            }
        });
        ((ImageButton)view.findViewById(R.id.detail_button_web)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                // Same pattern as the call button: no benefit means no action, no website means a
                // toast, and any exception becomes a toast that shows the stored address.
                try {
                    if (beneficio != null) {
                        String website = beneficio.getMarcaUrlWebsite();
                        if (website != null) {
                            // Add a scheme when the stored address has none
                            String url = !website.startsWith("http://") && !website.startsWith("https://") ? "http://" + website : website;
                            Bundle bundle = new Bundle();
                            bundle.putString(getBENEFICIO(), beneficio.getTituloLargo());
                            bundle.putString(getMARCA(), beneficio.getMarcaTitulo());
                            logEvent(ABRIR_WEB, bundle);
                            navigator.callWebIntent(requireActivity(), url);
                        } else {
                            showToast$app_release("No tiene pagina web para abrir", Toast.LENGTH_SHORT);
                        }

                    }
                } catch(Exception e){
                    showToast$app_release("Error al abrir la web " + (beneficio != null ? beneficio.getMarcaUrlWebsite() : null), Toast.LENGTH_SHORT);
                }
            }
        });
        ((ImageButton)view.findViewById(R.id.detail_button_mail)).setOnClickListener(new View.OnClickListener(){

            @Override
            public final void onClick(View clicked) {
                // Mirrors the call and web buttons, using the brand email.
                try {
                    if (beneficio != null) {
                        String email = beneficio.getMarcaEmail();
                        if (email != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString(getBENEFICIO(), beneficio.getTituloLargo());
                            bundle.putString(getMARCA(), beneficio.getMarcaTitulo());
                            logEvent(EMAIL, bundle);
                            navigator.callMailIntent(requireActivity(), email);
                        } else {
                            showToast$app_release("No tiene email registrado", Toast.LENGTH_SHORT);
                        }

                    }
                } catch(Exception e){
                    showToast$app_release("Error al enviar el mail a " + (beneficio != null ? beneficio.getMarcaEmail() : null), Toast.LENGTH_SHORT);
                }
            }
        });
        ((Button)view.findViewById(R.id.detail_button_canjear)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {


                // Without an id, the click is ignored. The progress shown here stays until
                // canjearBeneficio receives a redemption or handleFailureCanjear runs. The event
                // is logged even when no benefit is held, in that case with an empty bundle.
                if (agendaBeneficioId != null) {
                    showProgress$app_release();
                    Bundle bundle = new Bundle();
                    Beneficio modelo = beneficio;
                    if (modelo != null) {
                        bundle.putString(getBENEFICIO(), modelo.getTituloLargo());
                        bundle.putString(getMARCA(), modelo.getMarcaTitulo());
                    }

                    logEvent(OBTENER_CUPON, bundle);

                    viewModel.canjear(agendaBeneficioId);
                }
            }
        });
        ( (ImageView)view.findViewById(R.id.detail_button_favoritos)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                Beneficio modelo = beneficio;
                if (modelo != null) {
                    // The view model call and the icon follow the current flag, and only then is
                    // the flag flipped locally, so the logged ACTIVO value is the new state. For
                    // example, a favorite gets ic_like, esFavorito becomes false, and "No" is
                    // logged.
                    if (modelo.getEsFavorito()) {

                        detailViewModel.borrarDeFavoritos(modelo.getIdBeneficio());
                        ( (ImageView)getView().findViewById(R.id.detail_button_favoritos)).setImageResource(R.drawable.ic_like);
                    } else {

                        detailViewModel.salvarAFavoritos(modelo.getIdBeneficio());
                        ( (ImageView)getView().findViewById(R.id.detail_button_favoritos)).setImageResource(R.drawable.ic_like_fill);
                    }

                    modelo.setEsFavorito(!modelo.getEsFavorito());

                    Bundle bundle = new Bundle();
                    bundle.putString(getACTIVO(), modelo .getEsFavorito() ? "Si" : "No");
                    bundle.putString(getBENEFICIO(), modelo.getTituloLargo());
                    bundle.putString(getMARCA(), modelo.getMarcaTitulo());
                    logEvent(CORAZON, bundle);

                }
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Progress stays visible until mostrarBeneficio, handleFailureBeneficio, canjearBeneficio
        // or handleFailureCanjear hides it.
        showProgress$app_release();
        ( (ImageView)getView().findViewById(R.id.backButton)).setOnClickListener((new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                requireActivity().onBackPressed();
            }
        }));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only non-null values are written; onActivityCreated reads both keys back.
        if (agendaBeneficioId != null) {
            outState.putInt("IntentExtraIdInt", agendaBeneficioId);
        }

        if (beneficio != null) {
            outState.putParcelable(PARCEL_BENEFICIO_MODEL, beneficio);
        }
    }

    private final void cargarLocales(List<BrandLocation> lista) {
        // A null list is ignored without any message. An empty list, or a first entry without
        // coordinates, shows a long toast. Only the first location is opened in the map, titled
        // "Sin nombre" when it has no brand title.
        if (lista != null) {
            if (!lista.isEmpty()) {
                if (lista.get(0).getLatitud() != null && lista.get(0).getLongitud() != null) {
                    String marcaTitulo = lista.get(0).getMarcaTitulo();
                    navigator.callMapaIntent(requireActivity(), lista.get(0).getLatitud(), lista.get(0).getLongitud(), marcaTitulo !=null ? marcaTitulo : "Sin nombre");
                } else {
                    showToast$app_release("Error al mostrar local. Latitud/Longitud erronea", Toast.LENGTH_LONG);
                }
            } else {
                showToast$app_release("No hay locales cercanos para mostrar", Toast.LENGTH_LONG);
            }
        }
    }

    private final void canjearBeneficio(Redemption modelo) {
        // A null redemption leaves the progress showing. The redemption id goes to the redeem
        // screen, with null as the third argument.
        if (modelo != null) {
            hideProgress$app_release();
            navigator.showRedeemCuponActivity(requireActivity(), modelo.getId(), null);
        }
    }

    private final void cargandoBeneficio(Boolean cargando) {
        // Only false is acted on, and it stops the pull-to-refresh spinner; true and null change
        // nothing.
        if (cargando != null) {
            if (!cargando) {
                ((SwipeRefreshLayout)getView().findViewById(R.id.detail_swipe_container)).setRefreshing(cargando);
            }
        }
    }

    private final void mostrarBeneficio(Beneficio beneficio) {
        this.beneficio = beneficio;
        // A null benefit still sets the favorite icon to ic_like and hides the progress and the
        // error frame, then nothing is drawn.
        boolean esFavorito = beneficio != null ? beneficio.getEsFavorito() : false;
        // When the benefit is out of stock, the redeem button is greyed and shows labelBoton, or
        // "AGOTADO" when labelBoton is null.
        if (beneficio != null && !beneficio.getTieneStock()) {
            Button button = (Button)getView().findViewById(R.id.detail_button_canjear);
            ViewExtensionsKt.greyMe(button);
            String labelBoton = beneficio.getLabelBoton();
            if (labelBoton == null) {
                labelBoton = "AGOTADO";
            }

            button.setText(labelBoton);
        }

        if (esFavorito) {
              ((ImageView)getView().findViewById(R.id.detail_button_favoritos)).setImageResource(R.drawable.ic_like_fill);
        } else {
             ((ImageView)getView().findViewById(R.id.detail_button_favoritos)).setImageResource(R.drawable.ic_like);
        }

        hideProgress$app_release();
        // Hides the error frame that handleFailureBeneficio shows.
        ConstraintLayout frameError = (ConstraintLayout)getView().findViewById(R.id.frameError);
        ViewExtensionsKt.invisible(frameError);
        cargarBeneficioEnPantalla();
    }

    private final void cargarBeneficioEnPantalla() {
        Beneficio modelo = beneficio;
        if (modelo != null) {
            String valor;
            // Only the first image of the list is loaded, and nothing is loaded when the list is
            // empty.
            if (!modelo.getImagenes().isEmpty()) {
                ImageView imagen = (ImageView)getView().findViewById(R.id.destacados_card_imagen);
                // The first image's stored path goes through ApiConfig.getUrlImage before loading.
                valor = ApiConfig.Companion.getUrlImage(kotlin.collections.CollectionsKt.first(modelo.getImagenes()).getUrlImage());
                ViewExtensionsKt.loadUrlAndPostponeEnterTransition(imagen, valor, requireActivity(), false);
            }

            valor = modelo.getMarcaUrlImage();
            // The brand image loads only while the fragment is attached to an activity, because
            // requireActivity throws otherwise.
            if (valor != null && getActivity() != null) {
                ImageView marcaImagen = (ImageView)getView().findViewById(R.id.detail_marca_imagen);
                String url = ApiConfig.Companion.getUrlImage(valor);

                ViewExtensionsKt.loadUrlAndPostponeEnterTransition(marcaImagen, url, requireActivity(), true);

            }

            valor = modelo.getMarcaTelefono();
            // Phone, email and website follow one rule: a null or blank value hides both the
            // button and its label, while a non-blank value leaves their visibility as it was.
            if (valor != null) {

                if (StringsKt.isBlank(valor)) {
                    ImageButton boton = (ImageButton)getView().findViewById(R.id.detail_button_llamar);
                    ViewExtensionsKt.invisible(boton);
                    TextView etiqueta = (TextView)getView().findViewById(R.id.phoneText);
                    ViewExtensionsKt.invisible(etiqueta);
                }
            } else {
                ImageButton boton = (ImageButton)getView().findViewById(R.id.detail_button_llamar);
                ViewExtensionsKt.invisible(boton);
                TextView etiqueta = (TextView)getView().findViewById(R.id.phoneText);
                ViewExtensionsKt.invisible(etiqueta);
            }

            String texto = modelo.getMarcaEmail();
            if (texto != null) {


                if (StringsKt.isBlank(texto)) {
                    ImageButton boton = (ImageButton)getView().findViewById(R.id.detail_button_mail);
                    ViewExtensionsKt.invisible(boton);
                    TextView etiqueta = (TextView)getView().findViewById(R.id.contactText);
                    ViewExtensionsKt.invisible(etiqueta);
                }
            } else {
                ImageButton boton = (ImageButton)getView().findViewById(R.id.detail_button_mail);
                ViewExtensionsKt.invisible(boton);
                TextView etiqueta = (TextView)getView().findViewById(R.id.contactText);
                ViewExtensionsKt.invisible(etiqueta);
            }

            texto = modelo.getMarcaUrlWebsite();
            if (texto != null) {

                if (StringsKt.isBlank(texto)) {
                    ImageButton boton = (ImageButton)getView().findViewById(R.id.detail_button_web);
                    ViewExtensionsKt.invisible(boton);
                    TextView etiqueta = (TextView)getView().findViewById(R.id.websiteText);
                    ViewExtensionsKt.invisible(etiqueta);
                }
            } else {
                ImageButton boton = (ImageButton)getView().findViewById(R.id.detail_button_web);
                ViewExtensionsKt.invisible(boton);
                TextView etiqueta = (TextView)getView().findViewById(R.id.websiteText);
                ViewExtensionsKt.invisible(etiqueta);
            }

            // Brand title and long title fall back to "Sin datos" when missing.
            TextView textView = (TextView)getView().findViewById(R.id.detail_marca_titulo);
            texto = modelo.getMarcaTitulo();
            if (texto == null) {
                texto = "Sin datos";
            }

            textView.setText(texto);
            textView = (TextView)getView().findViewById(R.id.detail_dias_disponible);
            // Days and expiry date are shown as given after fixed prefixes, with no fallback for
            // either.
            textView.setText("Disponible " + modelo.getDiasDisponibles());
            textView = (TextView)getView().findViewById(R.id.detail_marca_vencimiento);
            textView.setText("Vence " + modelo.getFechaHastaLegible());
            textView = (TextView)getView().findViewById(R.id.detail_titulo);
            texto = modelo.getTituloLargo();
            if (texto == null) {
                texto = "Sin datos";
            }

            textView.setText(texto);
            HtmlTextView detalleView = (HtmlTextView)getView().findViewById(R.id.detail_detalle);

            String detalle = modelo.getDetalle();
            if (detalle == null) {
                detalle = "Sin detalle";
            }

            // The detail is rendered as HTML, with "Sin detalle" when it is absent.
            detalleView.setHtml( detalle);
            TextView discountView = (TextView)getView().findViewById(R.id.discountTextView);
            discountView.setText(modelo.getTipoBeneficioTitulo());


            TextView discountBackgroundView = (TextView)getView().findViewById(R.id.discountTextView);
            Drawable background = discountBackgroundView.getBackground();
            // The badge colour is the stored hex value with "#" in front, so "FF8800" becomes
            // #FF8800. Color.parseColor throws IllegalArgumentException for any text it cannot
            // parse, including "#null" when the value is null. SRC_ATOP tints the badge's
            // background drawable.
            int color = Color.parseColor("#" + modelo.getBackgroundColor());
            background.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }

    }

    private final void handleFailureBeneficio(UiMessage failure) {
        // Shows the error frame and hides the progress before the message gets the common failure
        // handling.
        ConstraintLayout frameError = (ConstraintLayout)getView().findViewById(R.id.frameError);
        ViewExtensionsKt.visible(frameError);
        hideProgress$app_release();
        handleFailure(failure);
    }

    private final void handleFailureCanjear(UiMessage failure) {
        hideProgress$app_release();
        // Alert and Confirmation are handled alike: their button label, message and title go to
        // mostrarErrorEnCanje. Any other message falls back to handleFailure.
        if (failure instanceof UiMessage.Alert) {
            this.mostrarErrorEnCanje(((UiMessage.Alert)failure).getLabelBoton(), ((UiMessage.Alert)failure).getMensaje(), ((UiMessage.Alert)failure).getTitulo());
        } else if (failure instanceof UiMessage.Confirmation) {
            this.mostrarErrorEnCanje(((UiMessage.Confirmation)failure).getLabelBoton(), ((UiMessage.Confirmation)failure).getMensaje(), ((UiMessage.Confirmation)failure).getTitulo());
        } else {
            this.handleFailure(failure);
        }

    }

    private final void mostrarErrorEnCanje(String labelBoton, String mensaje, String titulo) {
        // Greys the redeem button and gives it the failure's label, then opens a popup through the
        // Navigator, with 101 as the second argument. The fragment must be attached: with no
        // FragmentManager, it throws NullPointerException and no popup appears.
        Button button = (Button)getView().findViewById(R.id.detail_button_canjear);
        ViewExtensionsKt.greyMe(button);
        button.setText(labelBoton);

        FragmentManager manager = getFragmentManager();
        if (manager == null) {
            throw new NullPointerException();
        }
        navigator.callPopupFragment(manager, 101, mensaje, titulo, null);
    }


    @Override
    public void onResume() {
        super.onResume();

        // With a benefit already held, from a saved state or an earlier load, the screen is
        // drawn from it as after a load, without another fetch. Otherwise it loads by id when one
        // is known.
        if (beneficio != null) {
            mostrarBeneficio(beneficio);
        } else {
            Integer id = this.agendaBeneficioId;
            if (id != null) {
                viewModel.cargarBeneficio(id);
            }
        }
    }


    @Override
    public int layoutId() {
        return R.layout.detail_fragment;
    }

}
