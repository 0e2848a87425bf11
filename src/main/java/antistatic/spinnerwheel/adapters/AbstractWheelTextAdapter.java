package antistatic.spinnerwheel.adapters;

import android.content.Context;
import android.database.DataSetObserver;

import java.util.LinkedList;
import java.util.List;

/**
 * Abstract wheel adapter that provides the items of a wheel as texts.
 */
public abstract class AbstractWheelTextAdapter {

    protected Context context;
    /** Item layout resource */
    protected int itemResource;
    /** Item text resource */
    protected int itemTextResource;

    private List<DataSetObserver> datasetObservers;

    /**
     * Constructor
     * @param context the current context
     * @param itemResource the resource ID for a layout file containing a TextView to use when instantiating items views
     * @param itemTextResource the resource ID for a text view in the item layout
     */
    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
        this.context = context;
        this.itemResource = itemResource;
        this.itemTextResource = itemTextResource;
    }

    /**
     * Sets resource ID for text view in item layout
     * @param textResourceId the item text resource ID to set
     */
    public void setItemTextResource(int textResourceId) {
        itemTextResource = textResourceId;
    }

    /**
     * Gets items count
     * @return the count of wheel items
     */
    public abstract int getItemsCount();

    /**
     * Returns text for specified item
     * @param index the item index
     * @return the text of specified items
     */
    public abstract CharSequence getItemText(int index);

    public void registerDataSetObserver(DataSetObserver observer) {
        if (datasetObservers == null) {
            datasetObservers = new LinkedList<DataSetObserver>();
        }
        datasetObservers.add(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (datasetObservers != null) {
            datasetObservers.remove(observer);
        }
    }

    /**
     * Notifies observers about invalidating data
     */
    protected void notifyDataInvalidatedEvent() {
        if (datasetObservers != null) {
            for (DataSetObserver observer : datasetObservers) {
                observer.onInvalidated();
            }
        }
    }
}
