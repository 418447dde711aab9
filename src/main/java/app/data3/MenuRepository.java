package app.data3;

import app.data.ItemBundle;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

/**
 * 菜单与主页数据仓库接口
 */
public interface MenuRepository extends Disposable {
    /**
     * 获取应用配置与菜单数据
     * @return ItemBundle
     */
    Single<ItemBundle> getAppConfig();
}
