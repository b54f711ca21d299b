/*
 * A ViewPager page-change listener for the tab fragment. When a page is selected, it records the
 * new position in the fragment, makes the activity rebuild its options menu and disables the up
 * button of the hosting BrowserActivity. The two scroll callbacks have no local body and only
 * forward to the static $change hook when one is installed. Every callback and the first
 * constructor check that hook first. The second constructor, access$super and the super$ helpers
 * let replacement code construct the listener and call Object's methods by the hash of a signature
 * string.
 */
package com.dordalor.cloud.ui.fragment;

import android.support.v4.view.ViewPager;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.dordalor.cloud.ui.activity.BrowserActivity;

public class TabsFragment$1 implements ViewPager.OnPageChangeListener
{
	/**
	 * Shared by all instances; when non-null, every callback forwards to it instead of running its
	 * own body.
	 */
	public static transient volatile /* synthetic */ IncrementalChange $change;
	public static final long serialVersionUID = 0L;
	/**
	 * Tab fragment whose position and activity the selection callback updates.
	 */
	public final /* synthetic */ TabsFragment	fragment;

	public TabsFragment$1(final TabsFragment fragment)
	{
		IncrementalChange incrementalChange = $change;
		// Assigned before the hook check, so the field is set on both paths.
		this.fragment = fragment;
		if ( incrementalChange != null )
		{
			// The hook's init$args result carries, in slot 0, the argument array for init$body.
			Object[] initArgs = (Object[])incrementalChange._access$dispatch(
				"init$args.([Lcom/dordalor/cloud/ui/fragment/TabsFragment$1;Lcom/dordalor/cloud/ui/fragment/TabsFragment;[Ljava/lang/Object;)Ljava/lang/Object;",
				new Object[]
				{
					null, fragment, new Object[0]
				});
			Object[] bodyArgs = (Object[])initArgs[0];
			// The new instance goes into slot 0, so init$body acts on this object.
			bodyArgs[0] = this;
			incrementalChange._access$dispatch("init$body.(Lcom/dordalor/cloud/ui/fragment/TabsFragment$1;Lcom/dordalor/cloud/ui/fragment/TabsFragment;[Ljava/lang/Object;)V",
				bodyArgs);
		}
	}

	@Override
	public void onPageSelected(final int position)
	{
		IncrementalChange incrementalChange = $change;
		if ( incrementalChange != null )
		{
			// The int position is boxed into an Integer for the Object[] dispatch; returning
			// afterwards skips the local body.
			incrementalChange._access$dispatch("onPageSelected.(I)V", new Object[] { this, new Integer(position) });
			return;
		}
		// The position is stored first, so the menu rebuilt below follows the new page.
		TabsFragment.setCurrentPosition(fragment, position);
		// The host activity must be a BrowserActivity; otherwise the cast on the next line throws
		// ClassCastException.
		fragment.getActivity().supportInvalidateOptionsMenu();
		( (BrowserActivity)fragment.getActivity() ).disableUpButton();
	}

	/*
	 * (non-Javadoc)
	 * @see android.support.v4.view.ViewPager.OnPageChangeListener#onPageScrollStateChanged(int)
	 */
	@Override
	public void onPageScrollStateChanged(final int state)
	{
		// With no hook installed, this callback does nothing.
		IncrementalChange incrementalChange = $change;
		if ( incrementalChange != null )
		{
			incrementalChange._access$dispatch("onPageScrollStateChanged.(I)V", new Object[] { this, new Integer(state) });
		}
	}

	/*
	 * (non-Javadoc)
	 * @see android.support.v4.view.ViewPager.OnPageChangeListener#onPageScrolled(int, float, int)
	 */
	@Override
	public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels)
	{
		IncrementalChange incrementalChange = $change;
		if ( incrementalChange != null )
		{
			// The float and int arguments are boxed in parameter order to match the signature
			// string.
			incrementalChange._access$dispatch("onPageScrolled.(IFI)V", new Object[] { this, new Integer(position), new Float(positionOffset), new Integer(positionOffsetPixels) });
		}
	}

	/**
	 * The marker parameter only gives this constructor its own signature; the outer fragment comes
	 * from args.
	 */
	TabsFragment$1(final Object[] args, final InstantReloadException marker) throws InstantReloadException
	{
		this(reloadOuter(args));
	}

	// Picks the outer fragment for the constructor signature named in args[1]; Object's own constructor has none.
	private static TabsFragment reloadOuter(final Object[] args) throws InstantReloadException
	{
		// args[1] names the requested constructor, and args[2] holds the fragment for it.
		String signature = (String)args[1];
		switch ( signature.hashCode() )
		{
			case -1968665286:
				return null;
			case 1282750851:
				return (TabsFragment)args[2];
			default:
				// Any other signature fails, with its text, its hash and this class name in the
				// message.
				throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
					signature, Integer.valueOf(signature.hashCode()), "com/dordalor/cloud/ui/fragment/TabsFragment$1"));
		}
	}

	// Lets swapped-in code call the superclass implementations by signature.
	public static Object access$super(final TabsFragment$1 instance, final String name, final Object... args)
	{
		try
		{
			Object result;
			// The branch is chosen by hash alone; the name string itself is never compared.
			switch ( name.hashCode() )
			{
				case -2128160755:
					result = instance.super$toString();
					break;
				case -1554832987:
					instance.super$finalize();
					result = null;
					break;
				case -1021472056:
					// The timeout is unboxed through Number, so any numeric wrapper works.
					instance.super$wait(((Number)args[0]).longValue());
					result = null;
					break;
				case 201261558:
					result = instance.super$getClass();
					break;
				case 1403628309:
					// The int and boolean results are boxed to fit the Object return.
					result = new Integer(instance.super$hashCode());
					break;
				case 1814730534:
					result = new Boolean(instance.super$equals(args[0]));
					break;
				case 2025021518:
					result = instance.super$clone();
					break;
				default:
					throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
						name, Integer.valueOf(name.hashCode()), "com/dordalor/cloud/ui/fragment/TabsFragment$1"));
			}
			return result;
		}
		catch ( Throwable thrown )
		{
			// Checked exceptions from the super$ helpers are rethrown unchanged rather than
			// wrapped.
			throw rethrow$(thrown);
		}
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow$(final Throwable thrown) throws T
	{
		// The cast is erased, so the throwable leaves with its real type and no throws declaration
		// is needed.
		throw (T)thrown;
	}

	/**
	 * Each super$ helper calls Object's own implementation, so access$super can reach it by name.
	 */
	private String super$toString()
	{
		return super.toString();
	}

	private void super$finalize() throws Throwable
	{
		super.finalize();
	}

	private void super$wait(final long timeout) throws InterruptedException
	{
		super.wait(timeout);
	}

	private Class super$getClass()
	{
		return super.getClass();
	}

	private int super$hashCode()
	{
		return super.hashCode();
	}

	private boolean super$equals(final Object other)
	{
		return super.equals(other);
	}

	private Object super$clone() throws CloneNotSupportedException
	{
		return super.clone();
	}
}
