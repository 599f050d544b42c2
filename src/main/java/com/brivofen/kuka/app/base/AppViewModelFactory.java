/*
 * Builds the app's view models from one stored context and one repository. getInstance lazily
 * creates a single process-wide factory and takes its repository from
 * Injection.provideAppRepository on first use. create walks a fixed if/else chain of
 * isAssignableFrom tests and constructs the first match, passing the stored context and
 * repository. Each create call returns a fresh object; keeping one instance per screen is left to
 * the ViewModelProvider that calls it. A view model class with no branch in the chain makes create
 * throw.
 */
package com.brivofen.kuka.app.base;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.brivofen.kuka.data.AppRepository;
import com.brivofen.kuka.function.details.model.AllGameListViewModel;
import com.brivofen.kuka.function.details.model.AllGameViewModel;
import com.brivofen.kuka.function.details.model.BuyViewModel;
import com.brivofen.kuka.function.details.model.ConvertListViewModel;
import com.brivofen.kuka.function.details.model.DetailsViewModel;
import com.brivofen.kuka.function.details.model.EarningsDetailModel;
import com.brivofen.kuka.function.details.model.EarningsOneListModel;
import com.brivofen.kuka.function.details.model.EarningsTwoListModel;
import com.brivofen.kuka.function.details.model.ExtensionCodeModel;
import com.brivofen.kuka.function.details.model.FeedbackFragmentViewModel;
import com.brivofen.kuka.function.details.model.FeedbackViewModel;
import com.brivofen.kuka.function.details.model.MsgCenterViewModel;
import com.brivofen.kuka.function.details.model.MsgDetailViewModel;
import com.brivofen.kuka.function.details.model.MyAwardViewModel;
import com.brivofen.kuka.function.details.model.MyFeedbackFragmentViewModel;
import com.brivofen.kuka.function.details.model.OrderInfoViewModel;
import com.brivofen.kuka.function.details.model.OrderListViewModel;
import com.brivofen.kuka.function.details.model.PeopleListViewModel;
import com.brivofen.kuka.function.details.model.PopularizeDetailModel;
import com.brivofen.kuka.function.details.model.PopularizeModel;
import com.brivofen.kuka.function.details.model.SignInViewModel;
import com.brivofen.kuka.function.details.model.TopUpDetailModel;
import com.brivofen.kuka.function.details.model.TopUpListViewModel;
import com.brivofen.kuka.function.details.model.TopupCenterViewModel;
import com.brivofen.kuka.function.details.model.WithdrawNowModel;
import com.brivofen.kuka.function.login.model.ForgetPasswordViewModel;
import com.brivofen.kuka.function.login.model.LoginViewModel;
import com.brivofen.kuka.function.login.model.LoginViewModelMm;
import com.brivofen.kuka.function.login.model.OnKeyLoginViewModel;
import com.brivofen.kuka.function.login.model.RegisterViewModel;
import com.brivofen.kuka.function.login.model.ToloadViewModel;
import com.brivofen.kuka.function.maintable.model.CloudGameDetailViewModel;
import com.brivofen.kuka.function.maintable.model.CloudGamingViewModel;
import com.brivofen.kuka.function.maintable.model.FeaturedRecommenViewModel;
import com.brivofen.kuka.function.maintable.model.GameCenterViewModel;
import com.brivofen.kuka.function.maintable.model.GameDetailViewModel;
import com.brivofen.kuka.function.maintable.model.GameOrderViewModel;
import com.brivofen.kuka.function.maintable.model.GameSearchViewModel;
import com.brivofen.kuka.function.maintable.model.HomePageViwModel;
import com.brivofen.kuka.function.maintable.model.MainViewModel;
import com.brivofen.kuka.function.maintable.model.MakeMoneyViewModel;
import com.brivofen.kuka.function.maintable.model.MinePageViewModel;
import com.brivofen.kuka.function.maintable.model.MineViewModel;
import com.brivofen.kuka.function.maintable.model.ShopViewModel;
import com.brivofen.kuka.function.maintable.model.VipServiceViewModel;
import com.brivofen.kuka.function.setting.model.ActivationCodeViewModel;
import com.brivofen.kuka.function.setting.model.DeviceInforViewModel;
import com.brivofen.kuka.function.setting.model.InviteViewModel;
import com.brivofen.kuka.function.setting.model.SettingViewModel;
import com.brivofen.kuka.function.setting.model.UsageRecordViewModel;
import com.brivofen.kuka.function.user.model.OrderFourFraViewModel;
import com.brivofen.kuka.function.user.model.OrderFraViewModel;
import com.brivofen.kuka.function.user.model.OrderThreeFraViewModel;
import com.brivofen.kuka.function.user.model.OrderTwoFraViewModel;
import com.brivofen.kuka.function.user.model.OrderViewModel;
import com.brivofen.kuka.function.user.model.PersonInfoViewModel;
import com.brivofen.kuka.function.user.model.RzhNameVIewModel;
import com.brivofen.kuka.function.user.model.UpdateNameViewModel;
import com.brivofen.kuka.function.web.model.UrlWebViewModel;

@SuppressLint("StaticFieldLeak")
public class AppViewModelFactory extends ViewModelProvider.NewInstanceFactory
{

    @SuppressLint("StaticFieldLeak")
    private static volatile AppViewModelFactory INSTANCE;

    /**
     * Taken from the first getInstance call. Contexts passed on later calls are ignored, so every
     * view model built here receives this same context.
     */
    private final Context mContext;

    /**
     * One repository handed to every view model this factory makes, so they all hold the same
     * AppRepository object.
     */
    private final AppRepository mRepository;

    /**
     * Double-checked locking. The outer test skips the lock once INSTANCE exists. The inner test
     * stops a thread that was waiting on the lock from building a second factory and repository
     * after the first thread finished.
     */
    public static AppViewModelFactory getInstance(Context context)
    {
        if (INSTANCE == null) {
            synchronized (AppViewModelFactory.class) {
                if (INSTANCE == null) {
                    // The repository is built inside the lock, so two racing first calls produce
                    // one repository, not two.
                    INSTANCE = new AppViewModelFactory(context,
                            Injection.provideAppRepository(context));
                }
            }
        }
        return INSTANCE;
    }



    /**
     * Private, so instances come only through getInstance.
     */
    private AppViewModelFactory(Context context, AppRepository repository)
    {
        mContext  = context;
        mRepository = repository;
    }



    /**
     * Tests run top to bottom and the first hit wins. modelClass.isAssignableFrom(C.class) is true
     * when C is modelClass or a subtype of it, which also makes each unchecked cast to T valid.
     * Example: a request for MineViewModel.class, if no class listed above it extends
     * MineViewModel, passes over the earlier tests and matches at its own branch, returning a new
     * MineViewModel. A new view model needs its own branch, placed above any listed class that
     * extends it.
     */
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass)
    {
        // Every branch passes the same two stored fields, so each class in this chain needs an
        // accessible constructor taking a Context and an AppRepository.
        if (modelClass.isAssignableFrom(OnKeyLoginViewModel.class))
        {
            return (T) new OnKeyLoginViewModel(mContext,mRepository);
        }
        else  if (modelClass.isAssignableFrom(RegisterViewModel.class))
        {
            return (T) new RegisterViewModel(mContext,mRepository);
        }
        else if (modelClass.isAssignableFrom(LoginViewModel.class))
        {
            return (T) new LoginViewModel(mContext,mRepository);
        }
       else if (modelClass.isAssignableFrom(ForgetPasswordViewModel.class))
        {
            return (T) new ForgetPasswordViewModel(mContext,mRepository);
        }
        else  if (modelClass.isAssignableFrom(MainViewModel.class))
        {
            // From here the classes come from the maintable, details, setting, user and web model
            // packages in mixed order. The sequence sets only which test runs first, not any
            // grouping.
            return (T) new MainViewModel(mContext,mRepository);
        }
        else  if (modelClass.isAssignableFrom(HomePageViwModel.class))
        {
            return (T) new HomePageViwModel(mContext,mRepository);
        }
        else  if (modelClass.isAssignableFrom(MinePageViewModel.class))
        {
            // Tested before MineViewModel. It takes a request for MineViewModel.class only if
            // MineViewModel were a subtype of MinePageViewModel; otherwise that request falls
            // through to the next branch.
            return (T) new MinePageViewModel(mContext,mRepository);
        }
        else  if (modelClass.isAssignableFrom(MineViewModel.class))
        {
            return (T) new MineViewModel(mContext,mRepository);
        }
        else  if (modelClass.isAssignableFrom(ConvertListViewModel.class))
        {
            return (T) new ConvertListViewModel(mContext,mRepository);
        }
        else  if (modelClass.isAssignableFrom(TopUpListViewModel.class))
        {
            return (T) new TopUpListViewModel(mContext,mRepository);
        }
        else  if (modelClass.isAssignableFrom(VipServiceViewModel.class))
        {
            return (T) new VipServiceViewModel(mContext,mRepository);
        }
        else  if (modelClass.isAssignableFrom(SettingViewModel.class))
        {
            return (T) new SettingViewModel(mContext,mRepository);
        }
        else  if (modelClass.isAssignableFrom(FeedbackViewModel.class))
        {
            return (T) new FeedbackViewModel(mContext,mRepository);
        }
        else  if (modelClass.isAssignableFrom(DetailsViewModel.class))
        {
            return (T) new DetailsViewModel(mContext,mRepository);
        }
        else  if (modelClass.isAssignableFrom(OrderInfoViewModel.class))
        {
            return (T) new OrderInfoViewModel(mContext,mRepository);
        }
        else  if (modelClass.isAssignableFrom(MsgCenterViewModel.class))
        {
            return (T) new MsgCenterViewModel(mContext,mRepository);
        }
        else  if (modelClass.isAssignableFrom(BuyViewModel.class))
        {
            return (T) new BuyViewModel(mContext,mRepository);
        }
        else  if (modelClass.isAssignableFrom(TopupCenterViewModel.class))
        {
            return (T) new TopupCenterViewModel(mContext,mRepository);
        }
        else  if (modelClass.isAssignableFrom(InviteViewModel.class))
        {
            return (T) new InviteViewModel(mContext,mRepository);
        }
        else  if (modelClass.isAssignableFrom(UsageRecordViewModel.class))
        {
            return (T) new UsageRecordViewModel(mContext,mRepository);
        }
        else  if (modelClass.isAssignableFrom(DeviceInforViewModel.class))
        {
            return (T) new DeviceInforViewModel(mContext,mRepository);
        }
        else  if (modelClass.isAssignableFrom(OrderFraViewModel.class))
        {
            // The user-package order classes are spread out: OrderFraViewModel is tested here, and
            // OrderViewModel and the Two, Three and Four variants come further down. Moving any of
            // them changes only priority for supertype requests.
            return (T) new OrderFraViewModel(mContext,mRepository);
        }
        else  if (modelClass.isAssignableFrom(PersonInfoViewModel.class))
        {
            return (T) new PersonInfoViewModel(mContext,mRepository);
        }
        else  if (modelClass.isAssignableFrom(UpdateNameViewModel.class))
        {
            return (T) new UpdateNameViewModel(mContext,mRepository);
        }
        else  if (modelClass.isAssignableFrom(ActivationCodeViewModel.class))
        {
            return (T) new ActivationCodeViewModel(mContext,mRepository);
        }
        else  if (modelClass.isAssignableFrom(ToloadViewModel.class))
        {
            // The one login-package class tested away from the others at the top of the chain.
            return (T) new ToloadViewModel(mContext,mRepository);
        }
        else  if (modelClass.isAssignableFrom(UrlWebViewModel.class))
        {
            // The only class taken from the web model package.
            return (T) new UrlWebViewModel(mContext,mRepository);
        }
        else  if (modelClass.isAssignableFrom(OrderViewModel.class))
        {
            return (T) new OrderViewModel(mContext,mRepository);
        }
        else  if (modelClass.isAssignableFrom(OrderTwoFraViewModel.class))
        {
            return (T) new OrderTwoFraViewModel(mContext,mRepository);
        }
        else  if (modelClass.isAssignableFrom(OrderThreeFraViewModel.class))
        {
            return (T) new OrderThreeFraViewModel(mContext,mRepository);
        }
        else  if (modelClass.isAssignableFrom(OrderFourFraViewModel.class))
        {
            return (T) new OrderFourFraViewModel(mContext,mRepository);
        }
        else  if (modelClass.isAssignableFrom(FeedbackFragmentViewModel.class))
        {
            return (T) new FeedbackFragmentViewModel(mContext,mRepository);
        }
        else  if (modelClass.isAssignableFrom(MyFeedbackFragmentViewModel.class))
        {
            return (T) new MyFeedbackFragmentViewModel(mContext,mRepository);
        }
        else  if (modelClass.isAssignableFrom(TopUpDetailModel.class))
        {
            return (T) new TopUpDetailModel(mContext,mRepository);
        }
        else  if (modelClass.isAssignableFrom(PopularizeModel.class))
        {
            return (T) new PopularizeModel(mContext,mRepository);
        }
        else  if (modelClass.isAssignableFrom(PopularizeDetailModel.class))
        {
            return (T) new PopularizeDetailModel(mContext,mRepository);
        }
        else  if (modelClass.isAssignableFrom(PeopleListViewModel.class))
        {
            return (T) new PeopleListViewModel(mContext,mRepository);
        }
        else  if (modelClass.isAssignableFrom(EarningsDetailModel.class))
        {
            return (T) new EarningsDetailModel(mContext,mRepository);
        }
        else  if (modelClass.isAssignableFrom(EarningsOneListModel.class))
        {
            return (T) new EarningsOneListModel(mContext,mRepository);
        }
        else  if (modelClass.isAssignableFrom(EarningsTwoListModel.class))
        {
            return (T) new EarningsTwoListModel(mContext,mRepository);
        }
        else  if (modelClass.isAssignableFrom(WithdrawNowModel.class))
        {
            return (T) new WithdrawNowModel(mContext,mRepository);
        }
        else  if (modelClass.isAssignableFrom(ExtensionCodeModel.class))
        {
            return (T) new ExtensionCodeModel(mContext,mRepository);
        }
        else  if (modelClass.isAssignableFrom(GameCenterViewModel.class))
        {
            // Start of a run of maintable game classes, interleaved below with classes from the
            // details package.
            return (T) new GameCenterViewModel(mContext,mRepository);
        }
        else  if (modelClass.isAssignableFrom(GameDetailViewModel.class))
        {
            return (T) new GameDetailViewModel(mContext,mRepository);
        }
        else  if (modelClass.isAssignableFrom(GameSearchViewModel.class))
        {
            return (T) new GameSearchViewModel(mContext,mRepository);
        }
        else  if (modelClass.isAssignableFrom(MsgDetailViewModel.class))
        {
            return (T) new MsgDetailViewModel(mContext,mRepository);
        }
        else  if (modelClass.isAssignableFrom(SignInViewModel.class))
        {
            return (T) new SignInViewModel(mContext,mRepository);
        }
        else  if (modelClass.isAssignableFrom(MyAwardViewModel.class))
        {
            return (T) new MyAwardViewModel(mContext,mRepository);
        }
        else  if (modelClass.isAssignableFrom(ShopViewModel.class))
        {
            return (T) new ShopViewModel(mContext,mRepository);
        }
        else  if (modelClass.isAssignableFrom(OrderListViewModel.class))
        {
            return (T) new OrderListViewModel(mContext,mRepository);
        }
        else  if (modelClass.isAssignableFrom(AllGameViewModel.class))
        {
            return (T) new AllGameViewModel(mContext,mRepository);
        }
        else  if (modelClass.isAssignableFrom(CloudGameDetailViewModel.class))
        {
            return (T) new CloudGameDetailViewModel(mContext,mRepository);
        }
        else  if (modelClass.isAssignableFrom(GameOrderViewModel.class))
        {
            return (T) new GameOrderViewModel(mContext,mRepository);
        }
        else  if (modelClass.isAssignableFrom(AllGameListViewModel.class))
        {
            return (T) new AllGameListViewModel(mContext,mRepository);
        }
        else  if (modelClass.isAssignableFrom(MakeMoneyViewModel.class))
        {
            return (T) new MakeMoneyViewModel(mContext,mRepository);
        }
        else  if (modelClass.isAssignableFrom(CloudGamingViewModel.class))
        {
            return (T) new CloudGamingViewModel(mContext,mRepository);
        }
        else  if (modelClass.isAssignableFrom(FeaturedRecommenViewModel.class))
        {
            return (T) new FeaturedRecommenViewModel(mContext,mRepository);
        }
        else  if (modelClass.isAssignableFrom(LoginViewModelMm.class))
        {
            return (T) new LoginViewModelMm(mContext,mRepository);
        }
        else  if (modelClass.isAssignableFrom(RzhNameVIewModel.class))
        {
            // Last branch. Any view model added to the app after this one must be appended here or
            // above, or create throws.
            return (T) new RzhNameVIewModel(mContext,mRepository);
        }

        // Reached when no listed class is modelClass or a subtype of it. The ViewModelProvider
        // lookup then fails with this exception instead of receiving null.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
