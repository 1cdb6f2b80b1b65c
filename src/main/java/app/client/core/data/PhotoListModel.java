package app.client.core.data;

import com.selsator.caremetelemedicine.models.PhotoModel;

import java.util.List;

import lib.app.core.model.ChatItem;

/**
 * The photo grid section of the problem photo list.
 */
public class PhotoListModel implements ChatItem {
    /**
     * Null until assigned.
     */
    public List<PhotoModel> photos;
}
