package animation;

import android.util.Property;
import android.view.ViewGroup;

/**
 * Property for setting the alpha of all child views of a container view.
 * In order to save recalculating which views are of interest, the
 * currently set alpha value is set in the tag of the container view.
 */
public final class ChildrenAlphaProperty extends Property<ViewGroup, Float>
{
	public static final ChildrenAlphaProperty CHILDREN_ALPHA = new ChildrenAlphaProperty( Float.class, "childrenAlpha" );
	private static final int CHILDREN_ALPHA_TAG = 2131231191;

    public ChildrenAlphaProperty( Class<Float> type, String name )
    {
        super( type, name );
    }

    @Override
    public Float get( ViewGroup object )
    {
        Object alpha = object.getTag( CHILDREN_ALPHA_TAG );
        // A container never set through this property reads as fully opaque.
        return alpha == null ? 1f : (Float)alpha;
    }

    @Override
    public void set( ViewGroup object, Float value )
    {
        float alpha = value;
        // The value is stored before the children are updated, so get returns it at once. Children
        // added later keep their own alpha until the next set.
        object.setTag( CHILDREN_ALPHA_TAG, value );
        int numChildren = object.getChildCount();

        for( int index = 0; index < numChildren; index++ )
        {
            object.getChildAt( index ).setAlpha( alpha );
        }
    }
}
