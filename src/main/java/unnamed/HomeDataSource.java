/*
 * Exposes five lists read from the InitDaoHelper singleton, one DAO call per getter with no
 * caching or filtering here. The constructor only passes its lifecycle object up to
 * SearchPresenter.
 */
package unnamed;

import com.galvarex.app.model.db.InitDaoHelper;
import com.galvarex.app.model.entity.Item;
import com.galvarex.app.model.entity.Programa;

import java.util.List;

public class HomeDataSource extends SearchPresenter {
    public HomeDataSource(Object lifecycle) {
        super(lifecycle);
    }

    public List<Item> getCategories() {
        return InitDaoHelper.getInstance().getCategories();
    }

    public List<Item> getHotWords() {
        return InitDaoHelper.getInstance().getHotWords();
    }

    public List<Programa> getPrograms() {
        return InitDaoHelper.getInstance().getPrograma();
    }

    public List<Item> getInlands() {
        return InitDaoHelper.getInstance().getInlands();
    }

    /**
     * Overseas items come from the DAO's getHaitaos list.
     */
    public List<Item> getOverseas() {
        return InitDaoHelper.getInstance().getHaitaos();
    }
}
